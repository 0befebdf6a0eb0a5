/*
 * Models a Dispatch holding two lists of Manifest, each Manifest holding Batch entries and each
 * Batch holding Dimensions, all with value-based equality, hashing and string forms. Equality
 * descends through the nesting: Dispatch compares its lists, ArrayList.equals compares elements
 * pairwise in order, which calls Manifest.equals, then Batch.equals, then Dimensions.equals. Each
 * hashCode folds the same fields its equals compares, so objects that are equal hash alike. Every
 * method brackets its work between two System.currentTimeMillis readings and compares the
 * millisecond difference with a long literal before returning. All state sits in public mutable
 * fields that setters overwrite by reference, with no validation or copying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every member measures its own run time and prints it once it passes a fixed threshold.
public class Dispatch {
    /**
     * Public and mutable; setManifests stores the caller's list reference itself, so later edits
     * to that list change what equals, hashCode and toString report for this Dispatch.
     */
    public ArrayList<Manifest> manifests;
    /**
     * Compared and hashed after manifests; null is allowed and matches only another null.
     */
    public ArrayList<Manifest> archive;

    @Override
    public boolean equals(Object o) {
        // Every return path below recomputes the elapsed time itself, so the measured span always
        // covers exactly the work done before that particular return.
        final long start = System.currentTimeMillis();
        // An object equals itself at once, before any field is read.
        if (o == this) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387246L) System.out.println(elapsed+"");
            return true;
        }
        if (!(o instanceof Dispatch)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387246L) System.out.println(elapsed+"");
            return false;
        }
        final Dispatch other = (Dispatch) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to refuse plain Dispatch instances; without an override it repeats the
        // instanceof test.
        if (!other.canEqual((Object) this)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387246L) System.out.println(elapsed+"");
            return false;
        }
        final Object this$manifests = this.getManifests();
        final Object other$manifests = other.getManifests();
        // Two null lists count as equal and one null as unequal; otherwise ArrayList.equals
        // compares sizes, then elements pairwise in order, which calls Manifest.equals on each
        // pair.
        if (this$manifests == null ? other$manifests != null : !this$manifests.equals(other$manifests)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387246L) System.out.println(elapsed+"");
            return false;
        }
        final Object this$archive = this.getArchive();
        final Object other$archive = other.getArchive();
        // Reached only after manifests matched, so archive decides the result only for Dispatch
        // objects whose manifests are equal.
        if (this$archive == null ? other$archive != null : !this$archive.equals(other$archive)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387246L) System.out.println(elapsed+"");
            return false;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return true;
    }

    @Override
    public int hashCode() {
        final long start = System.currentTimeMillis();
        // Seed 1 and multiplier 59 fold the fields in equals order, with 43 standing in for a null
        // field. Both lists null gives 1*59+43 = 102, then 102*59+43 = 6061. The arithmetic is int
        // and wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $manifests = this.getManifests();
        result = result * PRIME + ($manifests == null ? 43 : $manifests.hashCode());
        final Object $archive = this.getArchive();
        result = result * PRIME + ($archive == null ? 43 : $archive.hashCode());
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return result;
    }

    @Override
    public String toString() {
        final long start = System.currentTimeMillis();
        // Joins decoded literal pieces with manifests then archive; ArrayList.toString renders
        // each element through Manifest.toString, so the text nests down to Dimensions.
        final String text = StringDecoder.decode("") + this.getManifests() + StringDecoder.decode("") + this.getArchive() + StringDecoder.decode("");
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return text;
    }

    /**
     * Hook that equals calls on the other object; a subclass adding fields can override it so base
     * instances stop matching.
     */
    public boolean canEqual(Object other) {
        final long start = System.currentTimeMillis();
        final boolean matches = other instanceof Dispatch;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return matches;
    }

    /**
     * Stores the reference as given; null is accepted, and equals and hashCode treat it as its own
     * case.
     */
    public void setArchive(ArrayList<Manifest> $archive) {
        final long start = System.currentTimeMillis();
        this.archive = $archive;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
    }

    /**
     * Returns the live list, not a copy, so a caller that mutates it changes this object's state
     * and hash.
     */
    public ArrayList<Manifest> getArchive() {
        final long start = System.currentTimeMillis();
        final ArrayList<Manifest> value = this.archive;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return value;
    }

    public void setManifests(ArrayList<Manifest> $manifests) {
        final long start = System.currentTimeMillis();
        this.manifests = $manifests;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
    }

    public ArrayList<Manifest> getManifests() {
        final long start = System.currentTimeMillis();
        final ArrayList<Manifest> value = this.manifests;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1722851387246L) System.out.println(elapsed+"");
        return value;
    }

    /**
     * Final, so equals relies on instanceof alone with no canEqual step; two batches match when
     * count, rank, level, items and tags all match.
     */
    public static final class Batch {
        public int count;
        public int level;
        /**
         * Any List implementation is accepted; List.equals compares by elements and order, so
         * differing implementations holding the same strings compare equal.
         */
        public List<String> tags;
        /**
         * Compared and hashed by descending into each Dimensions element in order.
         */
        public ArrayList<Dimensions> items;
        public int rank;

        @Override
        public boolean equals(Object o) {
            final long start = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return true;
            }
            // Because the class is final, passing this test means the other object is exactly a
            // Batch.
            if (!(o instanceof Batch)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Batch other = (Batch) o;
            // The int fields are checked before the lists, so batches that differ in count, rank
            // or level return before any list is walked.
            if (this.getCount() != other.getCount()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            if (this.getRank() != other.getRank()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            if (this.getLevel() != other.getLevel()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Object this$items = this.getItems();
            final Object other$items = other.getItems();
            // Same null rule as in Dispatch; non-null lists are compared element by element
            // through Dimensions.equals.
            if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Object this$tags = this.getTags();
            final Object other$tags = other.getTags();
            // Tags are checked last, so a batch with equal numbers and items still differs if its
            // tag lists differ in content or order.
            if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return true;
        }

        @Override
        public int hashCode() {
            final long start = System.currentTimeMillis();
            // Folds count, rank, level, items, tags in the order equals checks them. With count 1,
            // rank 0, level 0 and both lists null: 60, 3540, 208860, then 12322783, then
            // 727044240.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCount();
            result = result * PRIME + this.getRank();
            result = result * PRIME + this.getLevel();
            final Object $items = this.getItems();
            result = result * PRIME + ($items == null ? 43 : $items.hashCode());
            final Object $tags = this.getTags();
            result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return result;
        }

        @Override
        public String toString() {
            final long start = System.currentTimeMillis();
            // Values appear in the order count, rank, level, items, tags, which differs from the
            // field declaration order.
            final String text = StringDecoder.decode("") + this.getCount() + StringDecoder.decode("") + this.getRank() + StringDecoder.decode("") + this.getLevel() + StringDecoder.decode("") + this.getItems() + StringDecoder.decode("") + this.getTags() + StringDecoder.decode("");
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return text;
        }

        public int getCount() {
            final long start = System.currentTimeMillis();
            final int value = this.count;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public void setLevel(int level) {
            final long start = System.currentTimeMillis();
            this.level = level;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public int getLevel() {
            final long start = System.currentTimeMillis();
            final int value = this.level;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public ArrayList<Dimensions> getItems() {
            final long start = System.currentTimeMillis();
            final ArrayList<Dimensions> value = this.items;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public void setRank(int rank) {
            final long start = System.currentTimeMillis();
            this.rank = rank;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        /**
         * Keeps the given list reference, so the caller and this batch share one list.
         */
        public void setItems(ArrayList<Dimensions> items) {
            final long start = System.currentTimeMillis();
            this.items = items;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public void setCount(int count) {
            final long start = System.currentTimeMillis();
            this.count = count;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public int getRank() {
            final long start = System.currentTimeMillis();
            final int value = this.rank;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        /**
         * Stores the reference unchanged; null is allowed and hashes as 43.
         */
        public void setTags(List<String> tags) {
            final long start = System.currentTimeMillis();
            this.tags = tags;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public List<String> getTags() {
            final long start = System.currentTimeMillis();
            final List<String> value = this.tags;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }
    }

    /**
     * Not final, so unlike Batch and Manifest its equals also goes through canEqual to guard
     * against subclasses.
     */
    public static class Dimensions {
        public int width;
        public int depth;
        /**
         * The only floating-point field; equality uses Double.compare and hashing its bit pattern,
         * so NaN equals NaN while 0.0 and -0.0 differ.
         */
        public double weight;
        public int height;

        @Override
        public boolean equals(Object o) {
            final long start = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return true;
            }
            if (!(o instanceof Dimensions)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Dimensions other = (Dimensions) o;
            // The other object's canEqual must accept this one; a subclass that overrides it can
            // decline to equal a plain Dimensions.
            if (!other.canEqual((Object) this)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            if (this.getWidth() != other.getWidth()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            // Double.compare rather than == keeps equals consistent with the bit-based hash: ==
            // would call NaN unequal to itself and 0.0 equal to -0.0.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            if (this.getHeight() != other.getHeight()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return true;
        }

        @Override
        public int hashCode() {
            final long start = System.currentTimeMillis();
            // Folds width, depth, weight, height in equals order. Width 2, depth 3, weight 0.0,
            // height 4: 61, then 3602, then 212518 since 0.0 contributes 0, then 12538566.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getWidth();
            result = result * PRIME + this.getDepth();
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // XORs the high 32 bits onto the low 32 before the int cast, so both halves of the
            // double's bit pattern affect the result.
            result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
            result = result * PRIME + this.getHeight();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return result;
        }

        @Override
        public String toString() {
            final long start = System.currentTimeMillis();
            // Values appear as width, depth, weight, height, matching the order equals compares
            // them.
            final String text = StringDecoder.decode("") + this.getWidth() + StringDecoder.decode("") + this.getDepth() + StringDecoder.decode("") + this.getWeight() + StringDecoder.decode("") + this.getHeight() + StringDecoder.decode("");
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return text;
        }

        /**
         * Public so that equals can call it on the other object; it matches Dimensions and any
         * subclass.
         */
        public boolean canEqual(Object other) {
            final long start = System.currentTimeMillis();
            final boolean matches = other instanceof Dimensions;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return matches;
        }

        public double getWeight() {
            final long start = System.currentTimeMillis();
            final double value = this.weight;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public int getDepth() {
            final long start = System.currentTimeMillis();
            final int value = this.depth;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        /**
         * No range check: negative values, NaN and infinities are all stored as given.
         */
        public void setWeight(double weight) {
            final long start = System.currentTimeMillis();
            this.weight = weight;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public void setHeight(int height) {
            final long start = System.currentTimeMillis();
            this.height = height;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        /**
         * Any int is stored, including zero and negatives.
         */
        public void setWidth(int width) {
            final long start = System.currentTimeMillis();
            this.width = width;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public int getHeight() {
            final long start = System.currentTimeMillis();
            final int value = this.height;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public void setDepth(int depth) {
            final long start = System.currentTimeMillis();
            this.depth = depth;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public int getWidth() {
            final long start = System.currentTimeMillis();
            final int value = this.width;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }
    }

    /**
     * Final, so equals uses instanceof only; two manifests match when number, batches, note and
     * label all match.
     */
    public static final class Manifest {
        public String note;
        public int number;
        public String label;
        /**
         * Each Batch is compared and hashed in turn, so a Manifest's equality descends through
         * batches down to Dimensions.
         */
        public ArrayList<Batch> batches;

        @Override
        public boolean equals(Object o) {
            final long start = System.currentTimeMillis();
            if (o == this) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return true;
            }
            if (!(o instanceof Manifest)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Manifest other = (Manifest) o;
            // The int field goes first, so manifests with different numbers return before their
            // batch lists are traversed.
            if (this.getNumber() != other.getNumber()) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Object this$batches = this.getBatches();
            final Object other$batches = other.getBatches();
            // Null matches only null; otherwise ArrayList.equals walks both lists in step through
            // Batch.equals.
            if (this$batches == null ? other$batches != null : !this$batches.equals(other$batches)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            // String.equals is case-sensitive and exact; a null note equals only another null
            // note.
            if (this$note == null ? other$note != null : !this$note.equals(other$note)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1722851387245L) System.out.println(elapsed+"");
                return false;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return true;
        }

        @Override
        public int hashCode() {
            final long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // Number, batches, note, label fold in equals order. Number 7 with the other three
            // null: 66, then 3937, then 232326, then 13707277.
            result = result * PRIME + this.getNumber();
            final Object $batches = this.getBatches();
            result = result * PRIME + ($batches == null ? 43 : $batches.hashCode());
            final Object $note = this.getNote();
            result = result * PRIME + ($note == null ? 43 : $note.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return result;
        }

        @Override
        public String toString() {
            final long start = System.currentTimeMillis();
            // Values appear as batches, note, number, label, which differs from both the field
            // order and the order equals compares them.
            final String text = StringDecoder.decode("") + this.getBatches() + StringDecoder.decode("") + this.getNote() + StringDecoder.decode("") + this.getNumber() + StringDecoder.decode("") + this.getLabel() + StringDecoder.decode("");
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return text;
        }

        public ArrayList<Batch> getBatches() {
            final long start = System.currentTimeMillis();
            final ArrayList<Batch> value = this.batches;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        /**
         * The list reference is kept, not copied, so edits through the caller's reference show up
         * here.
         */
        public void setBatches(ArrayList<Batch> batches) {
            final long start = System.currentTimeMillis();
            this.batches = batches;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public String getNote() {
            final long start = System.currentTimeMillis();
            final String value = this.note;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        public void setLabel(String label) {
            final long start = System.currentTimeMillis();
            this.label = label;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public void setNumber(int number) {
            final long start = System.currentTimeMillis();
            this.number = number;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        public String getLabel() {
            final long start = System.currentTimeMillis();
            final String value = this.label;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }

        /**
         * Any string, including null, is stored without checks.
         */
        public void setNote(String note) {
            final long start = System.currentTimeMillis();
            this.note = note;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
        }

        /**
         * Read by both equals and hashCode, so changing number through the public field or
         * setNumber moves the object's hash.
         */
        public int getNumber() {
            final long start = System.currentTimeMillis();
            final int value = this.number;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1722851387245L) System.out.println(elapsed+"");
            return value;
        }
    }
}
