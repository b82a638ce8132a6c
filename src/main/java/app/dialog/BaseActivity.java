package app.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base type for the app's activities; adds nothing of its own.
 */
public class BaseActivity extends AppCompatActivity {
}
