/*
 * Collects keyed three-component points for a named curve and turns them into a CurveInterpolator;
 * it also evaluates a periodic waveform chosen by waveType. keys and points must be allocated
 * before addPoint fills them in order. buildCurve sorts both arrays together by key, keeps one
 * point per distinct key and scales keys by 0.01 into times, so key 250 becomes time 2.5.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class KeyframeCurve {
   public String name;
   public int pointCount;
   public int[] keys;
   public float[][] points;
   public CurveInterpolator curve;
   public long timestamp;
   public float scale;
   public boolean closed;
   public int waveType;
   public float[] weights;

   /**
    * Phase is scaled by 2π, so one unit of phase is one period. Types: 0 and unknown give sine, 1
    * a square wave from the sine's sign, 2 one minus |phase|, 3 and 4 rising and falling
    * sawtooths, 5 cosine, 6 one minus a squared triangle. For example, type 3 at phase 0.25 gives
    * (1.5 % 2) - 1 = 0.5.
    */
   public final float waveValue(float phase) {
      float value;
      switch (this.waveType) {
         case 0:
         default:
            value = (float)Math.sin((double)(phase * 6.2831855F));
            break;
         case 1:
            value = Math.signum((float)Math.sin((double)(phase * 6.2831855F)));
            break;
         case 2:
            value = 1.0F - Math.abs(phase);
            break;
         case 3:
            value = (phase * 2.0F + 1.0F) % 2.0F - 1.0F;
            break;
         case 4:
            value = 1.0F - (phase * 2.0F + 1.0F) % 2.0F;
            break;
         case 5:
            value = (float)Math.cos((double)(phase * 6.2831855F));
            break;
         case 6:
            value = 1.0F - Math.abs(phase * 4.0F % 4.0F - 2.0F);
            value = 1.0F - value * value;
      }

      return value;
   }

   public void addPoint(float value0, float value1, float value2, int position, int curveWaveType) {
      // Writes into slot pointCount without growing the arrays, so they need room for it; waveType
      // keeps the largest type passed so far.
      this.keys[this.pointCount] = position;
      float[] point = this.points[this.pointCount];
      point[0] = value0;
      point[1] = value1;
      point[2] = value2;
      this.waveType = Math.max(this.waveType, curveWaveType);
      this.pointCount++;
   }

   public void buildCurve(int curveType) {
      if (this.pointCount == 0) {
         System.err.println("Error no points added to " + this.name);
         return;
      }

      int[] keys = this.keys;
      // Iterative quicksort of the keys, moving the points along with them
      int[] stack = new int[keys.length + 10];
      // Ranges sit on the stack as pairs, high in the lower slot and low above it, starting with
      // 0..pointCount-1.
      stack[0] = this.pointCount - 1;
      stack[1] = 0;
      int top = 2;
      float[][] points;

      while (true) {
         points = this.points;
         if (top <= 0) {
            break;
         }

         int lowSlot = top - 1;
         int low = stack[lowSlot];
         int highSlot = top - 2;
         int high = stack[highSlot];
         // Lomuto partition around the range's last key, swapping points rows alongside keys; the
         // left half then overwrites the popped pair and the right half is pushed above it.
         if (low < high) {
            int pivot = keys[high];
            int store = low;

            for (int i = low; i < high; ++i) {
               int key = keys[i];
               if (key <= pivot) {
                  int swapKey = keys[store];
                  keys[store] = key;
                  keys[i] = swapKey;
                  float[] swapPoint = points[store];
                  points[store] = points[i];
                  points[i] = swapPoint;
                  ++store;
               }
            }

            int swapKey = keys[store];
            keys[store] = keys[high];
            keys[high] = swapKey;
            float[] swapPoint = points[store];
            points[store] = points[high];
            points[high] = swapPoint;
            stack[highSlot] = store - 1;
            stack[lowSlot] = low;
            stack[top] = high;
            stack[top + 1] = store + 1;
            top += 2;
         } else {
            top = highSlot;
         }
      }

      // After sorting, equal keys are adjacent, so counting changes gives the distinct total; keys
      // 0, 0, 50 give 2.
      int distinct = 1;

      for (int i = 1; i < this.pointCount; ++i) {
         if (keys[i] != keys[i - 1]) {
            ++distinct;
         }
      }

      if (distinct == 0) {
         distinct = 1;
      }

      double[] times = new double[distinct];
      double[][] values = new double[distinct][3];
      int next = 0;

      for (int i = 0; i < this.pointCount; ++i) {
         // Keeps the first point of each run of equal keys; which duplicate that is depends on the
         // sort, which isn't stable.
         if (i <= 0 || keys[i] != keys[i - 1]) {
            times[next] = (double)keys[i] * 0.01D;
            double[] value = values[next];
            float[] point = points[i];
            value[0] = (double)point[0];
            value[1] = (double)point[1];
            value[2] = (double)point[2];
            ++next;
         }
      }

      this.curve = CurveInterpolator.create(curveType, times, values);
   }

   @Override
   public final String toString() {
      // Rounds each coordinate to at most two decimals, giving e.g. name[0 , 1.5, 0, 2.25] per
      // point.
      DecimalFormat format = new DecimalFormat("##.##");
      String text = this.name;

      for (int i = 0; i < this.pointCount; ++i) {
         StringBuilder builder = StringHelper.builderOf(text, "[");
         builder.append(this.keys[i]);
         builder.append(" , ");
         builder.append(format.format(this.points[i][0]) + ", " + format.format(this.points[i][1]) + ", " + format.format(this.points[i][2]));
         builder.append("] ");
         text = builder.toString();
      }

      return text;
   }
}
