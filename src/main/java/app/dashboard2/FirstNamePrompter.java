/*
 * Stateless ClickAction singleton. Any FirstNamePrompter equals INSTANCE, and all instances share
 * one fixed hash code, so they are interchangeable.
 */
package app.dashboard2;

public final class FirstNamePrompter implements ClickAction {
    public static final FirstNamePrompter INSTANCE = new FirstNamePrompter();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FirstNamePrompter;
    }

    public int hashCode() {
        return 1529804684;
    }

    public String toString() {
        return "FirstNamePrompter";
    }
}
