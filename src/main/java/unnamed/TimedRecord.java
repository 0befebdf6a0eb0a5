/*
 * Holds five public fields whose accessors time each read or write with System.currentTimeMillis
 * and print the elapsed milliseconds only when it exceeds a fixed threshold. Every accessor
 * repeats the same start, act, measure, compare steps, and because the fields are public, direct
 * access skips the timing.
 */
package unnamed;

public class TimedRecord {
   public String name;
   public String title;
   public Integer count;
   public String label;
   public Double score;

   public Double getScore() {
      // The clock is read before and after the single field access, so elapsed is the
      // whole-millisecond difference; for example, reads of 1000 and 1000 give 0, which stays
      // below the threshold, so nothing prints.
      long start = System.currentTimeMillis();
      Double result = score;
      long elapsed = System.currentTimeMillis() - start;
      // Output is the elapsed count followed by "ms)", so an elapsed of 5 prints "5ms)".
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
      return result;
   }

   public void setScore(Double score) {
      long start = System.currentTimeMillis();
      this.score = score;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
   }

   public String getLabel() {
      long start = System.currentTimeMillis();
      String result = label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
      return result;
   }

   public void setTitle(String title) {
      long start = System.currentTimeMillis();
      this.title = title;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
   }

   /**
    * Stores the boxed Integer as given, including null, and getCount returns it unchanged.
    */
   public void setCount(Integer count) {
      long start = System.currentTimeMillis();
      this.count = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
   }

   public void setName(String name) {
      long start = System.currentTimeMillis();
      this.name = name;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
   }

   public void setLabel(String label) {
      long start = System.currentTimeMillis();
      this.label = label;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
   }

   public Integer getCount() {
      long start = System.currentTimeMillis();
      Integer result = count;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1722851379473L) System.out.println(elapsed + "ms)");
      return result;
   }
}
