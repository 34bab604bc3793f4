package unnamed;

import com.lorvaria.cleaner.widget.notification.NewNotificationManager;
import com.lorvaria.cleaner.widget.notification.NotificationViewNew;

/**
 * Runs a second after the main notification is refreshed: posts the refresh of its view once
 * more (NotificationViewNew.run), unless a later refresh of another action has replaced it.
 */
public class RefreshNotifyTask implements Runnable {
    private final String action;

    public RefreshNotifyTask(String action) {
        this.action = action;
    }

    @Override
    public void run() {
        NotificationViewNew view = NewNotificationManager.getInstance().getNotificationView();
        // Skips when there is no view or another action has become current since, so an outdated
        // refresh does nothing.
        if (view != null && action.equals(NotificationViewNew.Companion.getCurrentAction())) {
            // The view is itself the Runnable posted on its own handler.
            view.refreshHandler.post(view);
        }
    }
}
