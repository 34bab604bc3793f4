package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.view.ListAnimationView;

/** Starts a list's item animation (posted once the list is shown). */
public final class ListAnimRunnable implements Runnable {
    public final ListAnimationView listView;

    public ListAnimRunnable(ListAnimationView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // The view is held strongly until the posted runnable has run.
        listView.startItemAnim();
    }
}
