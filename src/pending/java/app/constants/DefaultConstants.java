package app.constants;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the fixed default body value, always the BODY entry.
 */
public abstract class DefaultConstants {

   @NotNull
   public static final Nc.a_2 defaultBody = Nc.a_2.BODY;
}
