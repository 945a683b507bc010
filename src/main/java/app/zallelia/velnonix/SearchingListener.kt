package app.zallelia.velnonix

/** Host of the searching-for-collar step of collar removal. */
interface SearchingListener
