package app.text;

public class StringTable {
    // NOTE: This consists of 2 tables:
    // indexData: maps a 12-bit chunked string index to a 32-bit offset (two chars per entry)
    // charChunks, charData: map a 13-bit chunked offset to a 13-bit chunked character
    // To decode:
    // - look up the start and end offsets of the string from indexData
    // - look up each character's position from charChunks
    // - index into charData to get the character
    public static final String charChunks[] = { "", };

    public static final String charData[] = { "", };

    public static final String indexData[] = { "", };

    public static String decodeString(int index) {
        int index0Hi = index / 0x1000;
        int index0Lo = index % 0x1000;
        int index1 = index + 1;
        int index1Hi = index1 / 0x1000;
        int index1Lo = index1 % 0x1000;

        int offset0 = indexData[index0Hi].charAt(2 * index0Lo) |
                indexData[index0Hi].charAt(2 * index0Lo + 1) << 16;
        int offset1 = indexData[index1Hi].charAt(2 * index1Lo) |
                indexData[index1Hi].charAt(2 * index1Lo + 1) << 16;

        int strLen = offset1 - offset0;
        char[] result = new char[strLen];
        for (int i = 0; i < strLen; i++) {
            int offset = offset0 + i;
            int charIndexHi = offset / 0x2000;
            int charIndexLo = offset % 0x2000;

            int charIndex = charChunks[charIndexHi].charAt(charIndexLo);
            int charIndex1Hi = charIndex / 0x2000;
            int charIndex1Lo = charIndex% 0x2000;

            result[i] = charData[charIndex1Hi].charAt(charIndex1Lo);
        }
        return new String(result);
    }
}
