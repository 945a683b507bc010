package app.linkedpet

/** Hears the pets that can be linked to the collar (the list LinkedPetCallback keeps up to date). */
interface LinkedPetsListener : (Any?) -> Any?
