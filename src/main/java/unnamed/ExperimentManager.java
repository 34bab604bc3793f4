package unnamed;

import java.util.Random;

/** The app's experiment group (0: none, 1: A, 2: B), drawn once and kept in the settings. */
public final class ExperimentManager {

    private static final ExperimentManager INSTANCE = new ExperimentManager();
    private static final String KEY = "experiment_group";

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    private int group() {
        int group = PrefsStore.getInt(KEY, -1);
        // -1 means no group is stored yet. The draw gives 0, 1 or 2 with equal chance and is
        // saved, so every later call returns it.
        if (group < 0) {
            group = new Random().nextInt(3);
            PrefsStore.putInt(KEY, group);
        }
        return group;
    }

    public boolean isExperimentA() {
        return group() == 1;
    }

    public boolean isExperimentB() {
        return group() == 2;
    }
}
