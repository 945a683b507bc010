package app.lte.correction

/** Host of [LteCorrectionFragment] (ActLteUpdateCorrection), looked up in onAttach. */
interface CorrectionHost
