/*
 * Converts access keys to their string values and back, passing null through on the outgoing side.
 */
package net.rensatix.platform.data.models.prirobex;

public final class PsCSDAccessKeyConverter {

    public final String fromAccessKey(final PsCSDAccessKey accessKey) {
        return accessKey != null ? accessKey.getValue() : null;
    }

    public final PsCSDAccessKey toAccessKey(final String value) {
        // Lookup, including how unmatched strings are handled, is done by
        // PsCSDAccessKey.Companion.getAccessKey.
        return PsCSDAccessKey.Companion.getAccessKey(value);
    }
}
