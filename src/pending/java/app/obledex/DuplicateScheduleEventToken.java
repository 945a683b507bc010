package app.obledex;

import net.rensatix.platform.data.models.prirobex.PsCSDDuplicateScheduleEvent;

import types.TypeHolder;

// Captures PsCSDDuplicateScheduleEvent as a generic type argument.
public final class DuplicateScheduleEventToken extends TypeHolder<PsCSDDuplicateScheduleEvent> {}
