/*
 * Value holder for eight corner shapes, each copied at construction from the matching
 * ShapeDefaults field. Equality, hashing and the text form all use all eight fields.
 */
package unnamed;

public final class Shapes {
    public final CornerShape extraSmall;
    public final CornerShape small;
    public final CornerShape medium;
    public final CornerShape large;
    public final CornerShape extraLarge;
    public final CornerShape largeIncreased;
    public final CornerShape extraLargeIncreased;
    public final CornerShape extraExtraLarge;

    /**
     * Two instances built here hold the same default objects, so they compare equal as long as
     * ShapeDefaults is unchanged.
     */
    public Shapes() {
        this.extraSmall = ShapeDefaults.extraSmall;
        this.small = ShapeDefaults.small;
        this.medium = ShapeDefaults.medium;
        this.large = ShapeDefaults.large;
        this.extraLarge = ShapeDefaults.extraLarge;
        this.largeIncreased = ShapeDefaults.largeIncreased;
        this.extraLargeIncreased = ShapeDefaults.extraLargeIncreased;
        this.extraExtraLarge = ShapeDefaults.extraExtraLarge;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Shapes)) {
                return false;
            } else {
                Shapes that = (Shapes)other;
                // Fields are compared in declaration order, and the first mismatch returns false.
                if (!Helpers.areEqual(this.extraSmall, that.extraSmall)) {
                    return false;
                } else if (!Helpers.areEqual(this.small, that.small)) {
                    return false;
                } else if (!Helpers.areEqual(this.medium, that.medium)) {
                    return false;
                } else if (!Helpers.areEqual(this.large, that.large)) {
                    return false;
                } else if (!Helpers.areEqual(this.extraLarge, that.extraLarge)) {
                    return false;
                } else if (!Helpers.areEqual(this.largeIncreased, that.largeIncreased)) {
                    return false;
                } else if (!Helpers.areEqual(this.extraLargeIncreased, that.extraLargeIncreased)) {
                    return false;
                } else if (!Helpers.areEqual(this.extraExtraLarge, that.extraExtraLarge)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 and adds each field's hash in declaration order; hashCode is called
        // directly on every field, so each field must be non-null.
        int result = (this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31;
        result = (result + this.medium.hashCode()) * 31;
        result = (result + this.large.hashCode()) * 31;
        result = (result + this.extraLarge.hashCode()) * 31;
        result = (result + this.largeIncreased.hashCode()) * 31;
        result = (result + this.extraLargeIncreased.hashCode()) * 31;
        return result + this.extraExtraLarge.hashCode();
    }

    @Override
    public String toString() {
        // The text form lists largeIncreased before extraLarge, which differs from the field
        // order.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ')';
    }
}
