package app.zallelia.velnonix

/** Host of the no-collar step of collar removal. */
interface VelnoNixNoCollarListener
