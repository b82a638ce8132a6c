package app.dialog;

import g.b.c.h_2;

/**
 * Common base type for the app's dialogs; adds nothing of its own.
 */
public class BaseDialog extends h_2 {
}
