package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class PartialLongOperator implements LongUnaryOperator {
   public final LongBinaryOperator operator;
   public final long operand;

   @Override
   public final long applyAsLong(long t) {
      return this.operator.applyAsLong(t, this.operand);
   }

   public PartialLongOperator(LongBinaryOperator operator, long operand) {
      this.operator = operator;
      this.operand = operand;
   }
}
