package app.pets

/** Screen that a SelectableItemAdapter reports its picks to (the primary-button picker). */
interface PetSelectionListener
