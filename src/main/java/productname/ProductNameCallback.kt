package productname

/** Host of the litter box setup's product-name step (the setup activity). */
interface ProductNameCallback
