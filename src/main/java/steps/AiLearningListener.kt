package steps

/** Host of the AI-learning step of the GPSB onboarding (the onboarding activity). */
interface AiLearningListener
