package d

/** The minified name of androidx's StartActivityForResult contract (the collar details' removal screen result). */
typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
