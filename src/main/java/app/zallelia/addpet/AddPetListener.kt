package app.zallelia.addpet

/** Host of the add-pet screens (the add-pet activity). */
interface AddPetListener
