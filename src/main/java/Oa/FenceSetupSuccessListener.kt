package Oa

/** Host of [FenceSetupSuccessFragment] (ActWelraLixSetup), looked up in onAttach. */
interface FenceSetupSuccessListener
