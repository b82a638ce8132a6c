package app.nav;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Navigation helpers.
 */
public final class NavExtensions {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private NavExtensions() {
    }

    /**
     * Navigates with the action only while the controller is still on destId, so a double tap
     * does not navigate twice (the second tap finds another destination and does nothing).
     */
    public static void navigateSafe(NavController controller, int destId, int actionId, @Nullable Bundle args) {
        NavDestination current = controller.getCurrentDestination();
        // A null current destination, with nothing on the back stack, also skips navigation.
        if (current != null && current.getId() == destId) {
            controller.navigate(actionId, args);
        }
    }
}
