package correction

/** The LTE collar correction screen of ActLteUpdateCorrection; its listener is the activity. */
typealias CorrectionFragment = app.lte.correction.LteCorrectionFragment
