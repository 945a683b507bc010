package pickersource

/** Where the image picker takes the image from; its name is the picker's image provider. */
enum class PickerSource { CAMERA, GALLERY }
