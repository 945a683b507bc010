package validation

/** The check of a charging base's friendly name in LTE settings: like any name, it must not be blank. */
class CradleNameValidator : NameValidator()
