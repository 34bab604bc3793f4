package unnamed;

import com.lorvaria.cleaner.widget.notification.NotificationViewNew;

/**
 * Runs a second after the notifications are shown: the day's style image has been shown, so the
 * main notification's next refresh shows the panel of function tiles.
 */
public class ShowNotifyTask implements Runnable {
    private final String action;

    public ShowNotifyTask(String action) {
        this.action = action;
    }

    @Override
    public void run() {
        // The flag is set only if the notification still shows this action; action must not be
        // null.
        if (action.equals(NotificationViewNew.Companion.getCurrentAction())) {
            PrefsStore.putBoolean(NotificationViewNew.shownKey, true);
        }
    }
}
