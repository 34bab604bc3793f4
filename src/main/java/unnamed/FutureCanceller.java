package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FutureCanceller extends CancelHandler {
    public final Future<?> future;

    @Override
    public Object invoke(Object obj) {
        this.future.cancel(false);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(@Nullable Throwable th) {
        this.future.cancel(false);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = MiscHelpers.newBuilderWith("CancelFutureOnCancel[");
        builder.append(this.future);
        builder.append(']');
        return builder.toString();
    }

    public FutureCanceller(@NotNull Future<?> future2) {
        this.future = future2;
    }
}
