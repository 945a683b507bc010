package net.rensatix.platform.views.common.settings.widgets

/** Which corners of a settings row are rounded (none, top, bottom, all): the row's AnchorPosition. */
typealias CornerRadius = fenbeno.settings.ui.AnchorPosition
