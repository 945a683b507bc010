package app.obledex;

import net.rensatix.platform.data.models.prirobex.PsCSDDuplicateScheduleEvent;

import com.google.gson.reflect.TypeToken;

// Captures PsCSDDuplicateScheduleEvent as a generic type argument.
public final class DuplicateScheduleEventToken extends TypeToken<PsCSDDuplicateScheduleEvent> {}
