package app.zallelia.velnonix

/** Host of the connect-to-collar step of collar removal. */
interface VelnoNixConnectListener
