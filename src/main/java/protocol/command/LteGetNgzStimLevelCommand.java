/*
 * Command for LTE_GET_NGZ_STIM_LEVEL. Its shared instance uses mask 14, so it targets MG24 with an
 * empty payload.
 */
package protocol.command;

public final class LteGetNgzStimLevelCommand extends Command {
    public static final LteGetNgzStimLevelCommand instance = new LteGetNgzStimLevelCommand(CommandType.LTE_GET_NGZ_STIM_LEVEL, null, null, 14);

    public LteGetNgzStimLevelCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
