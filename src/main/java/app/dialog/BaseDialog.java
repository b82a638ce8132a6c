package app.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base type for the app's dialogs; adds nothing of its own.
 */
public class BaseDialog extends AppCompatActivity {
}
