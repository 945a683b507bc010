package actions

/**
 * The pet form's birthday "done" step: app.ui.lte.DispatchLambda kind 9 (binding, ActPetEdit) closes the date panel and
 * writes the picked date, under the name PetEditLambda builds it by.
 */
typealias ViewBindingAction = app.ui.lte.DispatchLambda
