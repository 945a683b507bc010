/*
 * Converts each number an RxJava stream emits, using a type code fixed at construction. Code 0
 * narrows the number to int, code 1 multiplies it by 33 and every other code multiplies it by 5,
 * both as long. TO_INT, TIMES_33 and TIMES_5 hold codes 0, 1 and 2.
 */
package app.collar;

import io.reactivex.rxjava3.functions.Function;
public final class CollarValueMapper implements Function {
   public final int type;
   public static final CollarValueMapper TIMES_5;
   public static final CollarValueMapper TIMES_33;
   public static final CollarValueMapper TO_INT = new CollarValueMapper(0);

   static {
      CollarValueMapper times33 = new CollarValueMapper(1);
      TIMES_33 = times33;
      CollarValueMapper times5 = new CollarValueMapper(2);
      TIMES_5 = times5;
   }

   public CollarValueMapper(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object value) {
      int type = this.type;
      long number;
      // Code 2 reaches the default branch, whose inner switch falls to the times-5 case: 7 gives
      // 35L, while code 1 turns 4 into 132L.
      switch(this.type) {
         case 0:
            number = ((Number)value).longValue();
            // Narrowing keeps only the low 32 bits: 5000000000L becomes 705032704.
            return (int)number;
         case 1:
            number = ((Number)value).longValue();
            switch(type) {
               case 1:
                  number *= 33L;
                  break;
               default:
                  number *= 5L;
            }

            return number;
         default:
            number = ((Number)value).longValue();
            switch(type) {
               case 1:
                  number *= 33L;
                  break;
               default:
                  number *= 5L;
            }

            return number;
      }
   }
}
