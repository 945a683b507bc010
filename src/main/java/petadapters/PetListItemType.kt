package petadapters

/** The row types of the pet lists (AddPet, PetItem, ...). */
typealias PetListItemType = app.dratavel.ViewType

/** The overlapping pet avatars of a header (PsOverlapItem rows: pet avatars and a "+n" counter). */
typealias PetHeaderAdapter = app.collar2.PetAvatarAdapter

/** The pets of a fence being saved, one row per collar with its saving status. */
typealias PetsListAdapter = app.dratavel.SyncItemAdapter
