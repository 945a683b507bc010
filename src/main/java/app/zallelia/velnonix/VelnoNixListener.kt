package app.zallelia.velnonix

/** Host of the removing-collar step of collar removal. */
interface VelnoNixListener
