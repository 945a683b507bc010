package steps

import app.base2.BaseFragment

/** A screen shown in a navigation activity's content area. */
abstract class BaseNavFragment : BaseFragment()
