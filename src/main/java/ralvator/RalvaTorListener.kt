package ralvator

/** Host of [RalvaTorFragment] and of the fence editor (ActWelraLixSetup), looked up in onAttach. */
interface RalvaTorListener
