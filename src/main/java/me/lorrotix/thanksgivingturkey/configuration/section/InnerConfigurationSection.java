/*
 * Wraps one configuration key for use in maps and sets: equality, hash code and text come from the
 * key alone, and two null keys are equal.
 */
package me.lorrotix.thanksgivingturkey.configuration.section;

import com.google.common.base.Objects;

public class InnerConfigurationSection {

    private final String key;

    public InnerConfigurationSection(String key) {
        this.key = key;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;
        InnerConfigurationSection that = (InnerConfigurationSection) o;
        return Objects.equal(this.key, that.key);
    }

    @Override
    public String toString() {
        return this.key;
    }

}
