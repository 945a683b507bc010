package app.zallelia.velnonix

/** Host of the result step of collar removal. */
interface VelnoNixResultListener
