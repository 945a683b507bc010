package ui.gpsb.collar

/** The collar details screen's state (Idle, ProductLoaded, PetCollarLoaded, NoProduct, ErrorState). */
typealias CollarDetailsResult = CollarDetailsState

/** The collar's details were loaded (FragGpsbSettingsPetsCollarDetailsViewModel posts PetCollarLoaded). */
typealias SuccessState = PetCollarLoaded

/** No base unit answered for the collar (the view model posts NoProduct). */
typealias OfflineState = NoProduct
