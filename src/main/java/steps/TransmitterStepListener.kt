package steps

/** Host of the transmitter placement step of the GPSB onboarding (the onboarding activity). */
interface TransmitterStepListener
