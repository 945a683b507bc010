/*
 * Captures the generic type List of String so Gson can restore element types at runtime.
 */
package net.rensatix.platform.data.models.prirobex;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PsCSDPetsConverter$jsonToList$1$listType$1 extends TypeToken<List<? extends String>> {
}
