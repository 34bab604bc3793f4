package unnamed;

import android.animation.TypeEvaluator;

/**
 * 数值估值器
 */
public class NumberEvaluator implements TypeEvaluator<Object> {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Number startNumber = (Number) startValue;
        Number endNumber = (Number) endValue;
        float startFloat = startNumber.floatValue();
        return startFloat + fraction * (endNumber.floatValue() - startFloat);
    }

}
