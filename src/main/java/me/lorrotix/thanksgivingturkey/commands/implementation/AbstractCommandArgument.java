/*
 * Base for command sub-arguments: subclasses give a label, a required argument count and an
 * execute action, while equality and hashing depend only on the label.
 */
package me.lorrotix.thanksgivingturkey.commands.implementation;

import com.google.common.base.Objects;

import org.bukkit.command.CommandSender;

public abstract class AbstractCommandArgument {

    public abstract String getLabel();

    public abstract int getRequiredArguments();

    public abstract void execute(final CommandSender commandSender, String label, String[] arguments);

    @Override
    public int hashCode() {
        // Hashing only the label keeps hashCode consistent with equals.
        return Objects.hashCode(this.getLabel());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means objects of different subclasses are never equal, even when
        // their labels match.
        if (o == null || getClass() != o.getClass()) return false;
        AbstractCommandArgument that = (AbstractCommandArgument) o;
        return Objects.equal(this.getLabel(), that.getLabel());
    }

}
