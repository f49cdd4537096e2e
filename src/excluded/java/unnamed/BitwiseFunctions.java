/*
 * Evaluates the bitwise functions of an expression language. Each case checks the argument count,
 * evaluates every argument through the environment's evaluator, truncates each number with toInt32
 * to a 32-bit int, applies the Java operator and wraps the result back into a NumberValue as a
 * double. The first argument is always evaluated before the second, so their side effects happen
 * in that order. Names that match no bitwise operator go to rejectFunction.
 */
package unnamed;

import java.util.ArrayList;

public final class BitwiseFunctions extends CommandBase {
    /**
     * The count check runs before any argument is evaluated, and each case returns its own value,
     * so only the default branch reaches the end of the switch.
     */
    @Override
    public final ExpressionValue callFunction(String name, Environment2 mutant, ArrayList args) {
        switch (FunctionUtils.lookupOperator(name)) {
            case BITWISE_AND:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_AND, 2, args);
                    ExpressionValue arg0 = (ExpressionValue) args.get(0);
                    int r1 = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg0).toNumber());
                    ExpressionValue arg1 = (ExpressionValue) args.get(1);
                    int r2 = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg1).toNumber());
                    return new NumberValue((double) (r1 & r2));
                }
            case BITWISE_LEFT_SHIFT:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_LEFT_SHIFT, 2, args);
                    ExpressionValue arg1 = (ExpressionValue) args.get(0);
                    int r1 = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg1).toNumber());
                    ExpressionValue arg2 = (ExpressionValue) args.get(1);
                    // Only the low five bits of the shift count are kept, as Java does for int
                    // shifts, so a count of 33 shifts by 1 and a count of -1 shifts by 31.
                    int shift = (int) (FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg2).toNumber()) & 0x1FL);
                    // The result stays an int, so 1 shifted left by 31 gives -2147483648 rather
                    // than a positive number.
                    return new NumberValue((double) (r1 << shift));
                }
            case BITWISE_NOT:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_NOT, 1, args);
                    ExpressionValue arg1 = (ExpressionValue) args.get(0);
                    int r1 = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg1).toNumber());
                    // ~r1 equals -r1 - 1, so 5 becomes -6.
                    return new NumberValue((double) ~r1);
                }
            case BITWISE_OR:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_OR, 2, args);
                    ExpressionValue stepLabel = (ExpressionValue) args.get(0);
                    int leftBits = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, stepLabel).toNumber());

                    ExpressionValue rightExpr = (ExpressionValue) args.get(1);
                    int rightBits = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, rightExpr).toNumber());

                    return new NumberValue((double) (leftBits | rightBits));
                }
            case BITWISE_RIGHT_SHIFT:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_RIGHT_SHIFT, 2, args);
                    ExpressionValue arg1 = (ExpressionValue) args.get(0);
                    int r1 = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg1).toNumber());
                    ExpressionValue arg2 = (ExpressionValue) args.get(1);
                    int shift = (int) (FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, arg2).toNumber()) & 0x1FL);
                    // Arithmetic shift keeps the sign, so -8 shifted by 1 gives -4.
                    return new NumberValue((double) (r1 >> shift));
                }
            case BITWISE_UNSIGNED_RIGHT_SHIFT:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
                    ExpressionValue exprA = (ExpressionValue) args.get(0);
                    // Masking into a long with 0xFFFFFFFFL reads the int as unsigned, so the
                    // result is never negative: -1 becomes 4294967295, and shifting that by 28
                    // gives 15.
                    long unsignedA = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, exprA).toNumber()) & 0xFFFFFFFFL;

                    ExpressionValue exprB = (ExpressionValue) args.get(1);
                    int shiftCount = (int) (FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, exprB).toNumber()) & 0x1FL);

                    return new NumberValue((double) (unsignedA >>> shiftCount));
                }
            case BITWISE_XOR:
                {
                    FunctionUtils.checkArgumentCount(ArithmeticOperator.BITWISE_XOR, 2, args);
                    ExpressionValue exprA = (ExpressionValue) args.get(0);
                    int valA = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, exprA).toNumber());
                    ExpressionValue exprB = (ExpressionValue) args.get(1);
                    int valB = FunctionUtils.toInt32(((CallDispatcher) mutant.evaluator).evaluate(mutant, exprB).toNumber());
                    return new NumberValue((double) (valA ^ valB));
                }
            default:
                rejectFunction(name);
                // throw null raises a NullPointerException if rejectFunction returns, and tells
                // the compiler this branch never completes normally.
                throw null;
        }
    }
}
