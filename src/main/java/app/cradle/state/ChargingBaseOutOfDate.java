/*
 * Value-style cradle state wrapping one PsLteCradle; instances are equal, hash alike and print
 * alike according to that wrapped charging base alone.
 */
package app.cradle.state;

import checks.Checks;
import net.rensatix.platform.data.models.lte.PsLteCradle;

/** Charging base firmware is out of date. */
public final class ChargingBaseOutOfDate implements CradleState {

    public final PsLteCradle chargingBase;

    public ChargingBaseOutOfDate(PsLteCradle psLteCradle) {
        this.chargingBase = psLteCradle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ChargingBaseOutOfDate)) {
            return false;
        }

        if (!Checks.valuesEqual(this.chargingBase, ((ChargingBaseOutOfDate) other).chargingBase)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the charging base's own hash, which matches equals because equals compares
        // only that field.
        return this.chargingBase.hashCode();
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("ChargingBaseOutOfDate(chargingBase=");
        PsLteCradle psLteCradle = this.chargingBase;

      // Renders as ChargingBaseOutOfDate(chargingBase=...) using the cradle's own toString.
      return sb.append(psLteCradle)  .append(")").toString();
    }

}
