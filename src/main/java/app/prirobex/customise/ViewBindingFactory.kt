/*
 * Builds, from a kind fixed at construction, either a change-pet dialog setup, a pet's display
 * name or a view binding for one of eleven fragment layouts. invoke handles kinds 0 and 1 itself
 * and sends every other kind to createBinding, casting its argument to Fragment. Each binding
 * branch inflates one layout without a parent, finds its views in a fixed order and builds the
 * binding from them, or throws at the first view that is absent. The companion holds shared
 * instances for kinds 0 and 1.
 */
package app.prirobex.customise

import app.dialog.AlertDialogBuilder
import app.renrenia.DismissOnClickListener
import app.util.PetUtils
import app.ui.binding.AccessKeyBinding
import app.ui.binding.ArrowBackBinding
import app.ui.binding.AssignPetBinding
import app.ui.binding.CustomiseBinding
import app.ui.binding.LinearButtonEditBinding
import app.ui.binding.PetInfoBinding
import app.ui.binding.ProductActionBinding
import app.ui.binding.ProductDetailBinding
import app.ui.binding.ProductSelectBinding
import app.ui.binding.SearchBinding
import app.ui.binding.TimeZoneBinding
import app.util3.CodeHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SearchView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade

class ViewBindingFactory(val kind: Int) : (Any?) -> Any? {

	/**
	 * The argument's type depends on kind: an AlertDialogBuilder for 0, a PsModelPet for 1 and a
	 * Fragment otherwise. A mismatched or null argument fails at the cast. Negative kinds also
	 * reach createBinding, whose else branch then inflates fragment_pick_product.
	 */
	override fun invoke(arg: Any?): Any? {
		when (kind) {
			0 -> {
				// The builder is configured in place, and nothing about the dialog is returned to
				// the caller.
				val builder = arg as AlertDialogBuilder

				builder.setTitle(R.string.dialog_title_change_pet)
				builder.setMessage(R.string.dialog_body_change_pet_with_key)
				builder.setPositiveButton(R.string.dialog_yes, DismissOnClickListener(2))

				// Unit is returned because the function type (Any?) -> Any? needs a value for this
				// kind as well.
				return Unit
			}

			// Returns whatever PetUtils.displayName yields for the pet.
			1 -> return PetUtils.displayName(arg as PsModelPet, "it")

			else -> return createBinding(arg as Fragment)
		}
	}

	// Inflates the layout for this kind and binds its required views; a missing view fails with its resource name.
	fun createBinding(fragment: Fragment): ViewBinding {
		// Each branch below nests one if-expression per view. A found view leads to the next
		// lookup, and a missing one makes that level's value its own ID, which every outer level
		// passes up as missingId. Only the innermost level returns, so the first absent view in
		// lookup order is the one reported. If this is called directly with kind 0 or 1, it lands
		// in the else branch.
		when (kind) {

			2 -> {
				// Passing null as parent with attachToRoot false leaves the inflated root
				// detached, so the binding's root is not added to any view group here.
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_pick_product, null, false)

				var missingId = 0

				// The lookup order for this layout is confirm_button, cancel_button, list, search,
				// selected_image, selected_name, selected_description. For example, with the first
				// three found and search absent, the search level yields R.id.search, the outer
				// levels pass it up, and the message names that ID.
				val confirm = ViewBindings.findChildViewById(root, R.id.confirm_button) as MaterialButton?
				missingId = if (confirm != null) {
					val cancel = ViewBindings.findChildViewById(root, R.id.cancel_button) as MaterialButton?
					missingId = if (cancel != null) {
						val list = ViewBindings.findChildViewById(root, R.id.list) as RecyclerView?
						missingId = if (list != null) {
							val search = ViewBindings.findChildViewById(root, R.id.search) as SearchView?
							missingId = if (search != null) {
								val selectedImage = ViewBindings.findChildViewById(root, R.id.selected_image) as TextView?
								missingId = if (selectedImage != null) {
									val selectedName = ViewBindings.findChildViewById(root, R.id.selected_name) as TextView?
									missingId = if (selectedName != null) {
										val selectedDesc = ViewBindings.findChildViewById(root, R.id.selected_description) as TextView?
										if (selectedDesc != null) {
											// The root cast fails with ClassCastException if the
											// layout's top view is not a RelativeLayout.
											return SearchBinding(
												root as RelativeLayout,
												confirm,
												cancel,
												list,
												search,
												selectedImage,
												selectedName,
												selectedDesc
											)
										}
										R.id.selected_description
									} else {
										R.id.selected_name
									}
									missingId
								} else {
									R.id.selected_image
								}
								missingId
							} else {
								R.id.search
							}
							missingId
						} else {
							R.id.list
						}
						missingId
					} else {
						R.id.cancel_button
					}
					missingId
				} else {
					R.id.confirm_button
				}

				// getResourceName turns the integer ID into the package:type/entry name used in
				// the message.
				val resourceName = root.resources.getResourceName(missingId)
				// This is reached only when some lookup returned null, because a full match
				// returns above.
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			3 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_csd_assign_pet, null, false)

				var missingId = 0

				// Views are looked up in the order no_button, yes_button, progress, pet_list,
				// customise_description.
				val noButton = ViewBindings.findChildViewById(root, R.id.no_button) as MaterialButton?
				missingId = if (noButton != null) {
					val yesButton = ViewBindings.findChildViewById(root, R.id.yes_button) as MaterialButton?
					missingId = if (yesButton != null) {
						// The cast to ConstraintLayout runs after both buttons are found and
						// before progress is looked up. A root of another type therefore fails
						// here with ClassCastException, even if later views are absent.
						val layout = root as ConstraintLayout
						val progress = ViewBindings.findChildViewById(root, R.id.progress) as ProgressBar?
						missingId = if (progress != null) {
							val petList = ViewBindings.findChildViewById(root, R.id.pet_list) as PsSDTRecyclerViewBottomFade?
							missingId = if (petList != null) {
								val chooseText = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
								if (chooseText != null) {
									// On success, the root and all five found views make up
									// AssignPetBinding.
									return AssignPetBinding(
										layout,
										noButton,
										yesButton,
										progress,
										petList,
										chooseText
									)
								}
								R.id.customise_description
							} else {
								R.id.pet_list
							}
							missingId
						} else {
							R.id.progress
						}
						missingId
					} else {
						R.id.yes_button
					}
					missingId
				} else {
					R.id.no_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			4 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_timezone_select, null, false)

				var missingId = 0

				// All four views, cancel_button, input, hint and error, must be present in that
				// order before LinearButtonEditBinding is built from the LinearLayout root, cancel
				// and input.
				val cancel = ViewBindings.findChildViewById(root, R.id.cancel_button) as MaterialButton?
				missingId = if (cancel != null) {
					val input = ViewBindings.findChildViewById(root, R.id.input) as EditText?
					missingId = if (input != null) {
						val hint = ViewBindings.findChildViewById(root, R.id.hint) as TextView?
						missingId = if (hint != null) {
							val error = ViewBindings.findChildViewById(root, R.id.error) as TextView?
							if (error != null) {
								return LinearButtonEditBinding(
									root as LinearLayout,
									cancel,
									input
								)
							}
							// Example: with cancel_button, input and hint found and error absent,
							// this level yields R.id.error and the message names it.
							R.id.error
						} else {
							R.id.hint
						}
						missingId
					} else {
						R.id.input
					}
					missingId
				} else {
					R.id.cancel_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			5 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_select_product, null, false)

				var missingId = 0

				// Seven views are required, checked in the order customise_confirm_button,
				// no_button, customise_product_button, customise_logo, customise_pet_image,
				// customise_title, customise_description. The cancel button is the view with ID
				// no_button.
				val confirm = ViewBindings.findChildViewById(root, R.id.customise_confirm_button) as MaterialButton?
				missingId = if (confirm != null) {

					val cancel = ViewBindings.findChildViewById(root, R.id.no_button) as MaterialButton?
					missingId = if (cancel != null) {
						val customiseButton = ViewBindings.findChildViewById(root, R.id.customise_product_button) as MaterialButton?

						missingId = if (customiseButton != null) {

							val customiseLogo = ViewBindings.findChildViewById(root, R.id.customise_logo) as ImageView?
							missingId = if (customiseLogo != null) {

								val customiseProfileImage = ViewBindings.findChildViewById(root, R.id.customise_pet_image) as CircleImageView?
								missingId = if (customiseProfileImage != null) {

									val customiseTitle = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
									missingId = if (customiseTitle != null) {

										val customiseDescription = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?

										missingId = if (customiseDescription != null) {
											// The return sits inside the if-expression assigned to
											// missingId. Because return has type Nothing, the
											// assignment only takes effect on the else path.
											return CustomiseBinding(
												root as RelativeLayout,
												confirm,
												cancel,
												customiseButton,
												customiseLogo,
												customiseProfileImage,
												customiseTitle,
												customiseDescription
											)
										} else {
											R.id.customise_description
										}
										missingId
									} else {
										R.id.customise_title
									}
									missingId
								} else {
									R.id.customise_pet_image
								}
								missingId
							} else {
								R.id.customise_logo
							}
							missingId
						} else {
							R.id.customise_product_button
						}
						missingId
					} else {
						R.id.no_button
					}
					missingId
				} else {
					R.id.customise_confirm_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			6 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_type, null, false)

				var missingId = 0

				// The view stored as confirm has ID skip_button, and layoutContainer is the
				// CircleImageView with ID customise_pet_image. Eleven views are checked in the
				// order they are declared below.
				val confirm = ViewBindings.findChildViewById(root, R.id.skip_button) as MaterialButton?
				missingId = if (confirm != null) {
					val cancel = ViewBindings.findChildViewById(root, R.id.cancel_button) as MaterialButton?
					missingId = if (cancel != null) {
						val indoorCard = ViewBindings.findChildViewById(root, R.id.indoor_card) as MaterialCardView?
						missingId = if (indoorCard != null) {
							val outdoorCard = ViewBindings.findChildViewById(root, R.id.outdoor_card) as MaterialCardView?
							missingId = if (outdoorCard != null) {
								val layoutContainer = ViewBindings.findChildViewById(root, R.id.customise_pet_image) as CircleImageView?
								missingId = if (layoutContainer != null) {
									val indoorLayout = ViewBindings.findChildViewById(root, R.id.indoor_layout) as LinearLayout?
									missingId = if (indoorLayout != null) {
										val outdoorLayout = ViewBindings.findChildViewById(root, R.id.outdoor_layout) as LinearLayout?
										missingId = if (outdoorLayout != null) {
											val type = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
											missingId = if (type != null) {
												val indoorTitle = ViewBindings.findChildViewById(root, R.id.indoor_title) as TextView?
												missingId = if (indoorTitle != null) {
													val outdoorTitle = ViewBindings.findChildViewById(root, R.id.outdoor_title) as TextView?
													missingId = if (outdoorTitle != null) {
														val description = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
														if (description != null) {
															return ProductDetailBinding(
																root as RelativeLayout,
																confirm,
																cancel,
																indoorCard,
																outdoorCard,
																layoutContainer,
																indoorLayout,
																outdoorLayout,
																indoorTitle,
																outdoorTitle,
																description
															)
														}
														R.id.customise_description
													} else {
														// Example: with every other view found and
														// outdoor_title absent, this level yields
														// R.id.outdoor_title, and each outer level passes
														// that value up unchanged to the throw.
														R.id.outdoor_title
													}
													missingId
												} else {
													R.id.indoor_title
												}
												missingId
											} else {
												R.id.customise_title
											}
											missingId
										} else {
											R.id.outdoor_layout
										}
										missingId
									} else {
										R.id.indoor_layout
									}
									missingId
								} else {
									R.id.customise_pet_image
								}
								missingId
							} else {
								R.id.outdoor_card
							}
							missingId
						} else {
							R.id.indoor_card
						}
						missingId
					} else {
						R.id.cancel_button
					}
					missingId
				} else {
					R.id.skip_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			7 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_pet_arrival, null, false)

				var missingId = R.id.customise_button

				// This layout's root must be a ScrollView. The order is pet_arrival_cancel_button,
				// customise_button, customise_logo, customise_pet_image, customise_title,
				// customise_description.
				val cancel = ViewBindings.findChildViewById(root, R.id.pet_arrival_cancel_button) as MaterialButton?
				missingId = if (cancel != null) {
					val confirm = ViewBindings.findChildViewById(root, R.id.customise_button) as MaterialButton?
					missingId = if (confirm != null) {
						val logo = ViewBindings.findChildViewById(root, R.id.customise_logo) as ImageView?
						missingId = if (logo != null) {
							val image = ViewBindings.findChildViewById(root, R.id.customise_pet_image) as CircleImageView?
							missingId = if (image != null) {
								val text = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
								missingId = if (text != null) {
									val headingText = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
									if (headingText != null) {
										// ProductSelectBinding takes the cancel button before the
										// confirm button, matching the lookup order.
										return ProductSelectBinding(
											root as ScrollView,
											cancel,
											confirm,
											logo,
											image,
											text,
											headingText
										)
									}
									R.id.customise_description
								} else {
									R.id.customise_title
								}
								missingId
							} else {
								R.id.customise_pet_image
							}
							missingId
						} else {
							R.id.customise_logo
						}
						missingId
					} else {
						R.id.customise_button
					}
					missingId
				} else {
					R.id.pet_arrival_cancel_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			8 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_access_key, null, false)

				var missingId = R.id.customise_pet_image

				// Checks access_key_yes_button, access_key_no_button, customise_logo,
				// customise_pet_image, customise_title and customise_description, in that order,
				// under a RelativeLayout root.
				val yes = ViewBindings.findChildViewById(root, R.id.access_key_yes_button) as MaterialButton?
				missingId = if (yes != null) {
					val no = ViewBindings.findChildViewById(root, R.id.access_key_no_button) as MaterialButton?
					missingId = if (no != null) {
						val icon = ViewBindings.findChildViewById(root, R.id.customise_logo) as ImageView?
						missingId = if (icon != null) {
							val image = ViewBindings.findChildViewById(root, R.id.customise_pet_image) as CircleImageView?
							missingId = if (image != null) {
								val text = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
								missingId = if (text != null) {
									val heading = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
									if (heading != null) {
										return AccessKeyBinding(
											root as RelativeLayout,
											yes,
											no,
											icon,
											image,
											text
										)
									}
									// Example: if only customise_description is absent, this value
									// reaches the throw and the message names that ID.
									R.id.customise_description
								} else {
									R.id.customise_title
								}
								missingId
							} else {
								R.id.customise_pet_image
							}
							missingId
						} else {
							R.id.customise_logo
						}
						missingId
					} else {
						R.id.access_key_no_button
					}
					missingId
				} else {
					R.id.access_key_yes_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			9 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_troubleshooting, null, false)

				var missingId = 0

				// The back view is a PsArrowBackButtonView and the root a FrameLayout. The order
				// is back_button, customise_logo, progress, customise_title,
				// customise_description.
				val back = ViewBindings.findChildViewById(root, R.id.back_button) as PsArrowBackButtonView?
				missingId = if (back != null) {
					val icon = ViewBindings.findChildViewById(root, R.id.customise_logo) as ImageView?
					missingId = if (icon != null) {
						val progress = ViewBindings.findChildViewById(root, R.id.progress) as ProgressBar?
						missingId = if (progress != null) {
							val text = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
							missingId = if (text != null) {
								val hint = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
								if (hint != null) {
									return ArrowBackBinding(
										root as FrameLayout,
										back,
										icon,
										text,
										hint
									)
								}
								R.id.customise_description
							} else {
								R.id.customise_title
							}
							missingId
						} else {
							R.id.progress
						}
						missingId
					} else {
						R.id.customise_logo
					}
					missingId
				} else {
					R.id.back_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			10 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_product_setup_review_info, null, false)

				var missingId = R.id.customise_button

				// The order is review_back_button, customise_button, customise_logo,
				// customise_pet_image, customise_title, customise_description, under a
				// RelativeLayout root.
				val back = ViewBindings.findChildViewById(root, R.id.review_back_button) as MaterialButton?
				missingId = if (back != null) {
					val next = ViewBindings.findChildViewById(root, R.id.customise_button) as MaterialButton?
					missingId = if (next != null) {
						val logo = ViewBindings.findChildViewById(root, R.id.customise_logo) as ImageView?
						missingId = if (logo != null) {
							val image = ViewBindings.findChildViewById(root, R.id.customise_pet_image) as CircleImageView?
							missingId = if (image != null) {
								val text = ViewBindings.findChildViewById(root, R.id.customise_title) as TextView?
								missingId = if (text != null) {
									val description = ViewBindings.findChildViewById(root, R.id.customise_description) as TextView?
									if (description != null) {
										// The review back button is the view with ID
										// review_back_button, looked up first above.
										return PetInfoBinding(
											root as RelativeLayout,
											back,
											logo,
											image,
											text
										)
									}
									R.id.customise_description
								} else {
									R.id.customise_title
								}
								missingId
							} else {
								R.id.customise_pet_image
							}
							missingId
						} else {
							R.id.customise_logo
						}
						missingId
					} else {
						R.id.customise_button
					}
					missingId
				} else {
					R.id.review_back_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			11 -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_timezone, null, false)

				var missingId = R.id.toolbar

				// Eight views are checked, in the order skip_button, next_button, info_button,
				// description, timezone_hint, tz_helper_link, timezone_label, toolbar. The info
				// view is an ImageButton, the toolbar is read as a TextView, and the root must be
				// a LinearLayout.
				val skip = ViewBindings.findChildViewById(root, R.id.skip_button) as MaterialButton?
				missingId = if (skip != null) {
					val next = ViewBindings.findChildViewById(root, R.id.next_button) as MaterialButton?
					missingId = if (next != null) {
						val info = ViewBindings.findChildViewById(root, R.id.info_button) as ImageButton?
						missingId = if (info != null) {
							val description = ViewBindings.findChildViewById(root, R.id.description) as TextView?
							missingId = if (description != null) {
								val hint = ViewBindings.findChildViewById(root, R.id.timezone_hint) as TextView?
								missingId = if (hint != null) {
									val tzHelperLink = ViewBindings.findChildViewById(root, R.id.tz_helper_link) as TextView?
									missingId = if (tzHelperLink != null) {
										val timezoneLabel = ViewBindings.findChildViewById(root, R.id.timezone_label) as TextView?
										missingId = if (timezoneLabel != null) {
											val toolbar = ViewBindings.findChildViewById(root, R.id.toolbar) as TextView?
											if (toolbar != null) {
												return TimeZoneBinding(
													root as LinearLayout,
													skip,
													next,
													info,
													hint,
													tzHelperLink
												)
											}
											// Example: with only toolbar absent, this level yields
											// R.id.toolbar and the message names it.
											R.id.toolbar
										} else {
											R.id.timezone_label
										}
										missingId
									} else {
										R.id.tz_helper_link
									}
									missingId
								} else {
									R.id.timezone_hint
								}
								missingId
							} else {
								R.id.description
							}
							missingId
						} else {
							R.id.info_button
						}
						missingId
					} else {
						R.id.next_button
					}
					missingId
				} else {
					R.id.skip_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}

			else -> {
				val root = CodeHelpers.getLayoutInflater(fragment, "f", "getLayoutInflater(...)")
					.inflate(R.layout.fragment_pick_product, null, false)

				var missingId = R.id.toolbar

				// Kinds 12 and up, and any kind not matched above, inflate fragment_pick_product.
				// The views stored as confirm, cancel and search carry the IDs skip_button,
				// next_button and info_button, and pick_product_list is read as a TextView.
				val confirm = ViewBindings.findChildViewById(root, R.id.skip_button) as MaterialButton?
				missingId = if (confirm != null) {
					val cancel = ViewBindings.findChildViewById(root, R.id.next_button) as MaterialButton?
					missingId = if (cancel != null) {
						val search = ViewBindings.findChildViewById(root, R.id.info_button) as ImageButton?
						missingId = if (search != null) {
							val description = ViewBindings.findChildViewById(root, R.id.pick_product_description) as TextView?
							missingId = if (description != null) {
								val list = ViewBindings.findChildViewById(root, R.id.pick_product_list) as TextView?
								missingId = if (list != null) {
									val toolbar = ViewBindings.findChildViewById(root, R.id.toolbar) as TextView?
									if (toolbar != null) {
										// The root cast requires a LinearLayout at the top of
										// fragment_pick_product.
										return ProductActionBinding(
											root as LinearLayout,
											confirm,
											cancel,
											search,
											list
										)
									}
									R.id.toolbar
								} else {
									R.id.pick_product_list
								}
								missingId
							} else {
								R.id.pick_product_description
							}
							missingId
						} else {
							R.id.info_button
						}
						missingId
					} else {
						R.id.next_button
					}
					missingId
				} else {
					R.id.skip_button
				}

				val resourceName = root.resources.getResourceName(missingId)
				throw NullPointerException("Missing required view with ID: " + resourceName)
			}
		}
	}

	companion object {
		@JvmField
		val PET_NAME = ViewBindingFactory(1)
		@JvmField
		val SHOW_DIALOG = ViewBindingFactory(0)
	}
}
