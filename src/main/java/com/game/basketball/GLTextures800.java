/*
 * Declares one integer id per game image, and in prepareLoading builds the matching list of asset
 * file names and sizes, which it passes to AbstractGLTextures through initPreloading. Each
 * constant's value is the index of its Texture in that list, and MAX_TEXTURE equals the list
 * length of 89. The three frame tables regroup those ids into animation order for the celebration,
 * hoop and ball images. The constructor only forwards to the base class, and initLoadingPreffer
 * has an empty body.
 */
package com.game.basketball;

import android.content.res.Resources;

import com.game.utils.model3d.AbstractGLTextures;
import com.game.utils.model3d.Texture;

/**
 * Ids 0 to 84 run in alphabetical order of the constant names read as lower-case file names. That
 * puts BASKETBALL_10 to BASKETBALL_16 (ids 2 to 8) ahead of BASKETBALL_2 (id 9). The four sound
 * button ids, 85 to 88, come after that run.
 */
public class GLTextures800 extends AbstractGLTextures {

    /**
     * The ball shadow is 114 by 114, the same size as every basketball frame.
     */
    public static final int BALL_SHADOW = 0;
    public static final int BASKETBALL_1 = 1;
    public static final int BASKETBALL_10 = 2;
    public static final int BASKETBALL_11 = 3;
    public static final int BASKETBALL_12 = 4;
    public static final int BASKETBALL_13 = 5;
    public static final int BASKETBALL_14 = 6;
    public static final int BASKETBALL_15 = 7;
    public static final int BASKETBALL_16 = 8;
    public static final int BASKETBALL_2 = 9;
    public static final int BASKETBALL_3 = 10;
    public static final int BASKETBALL_4 = 11;
    public static final int BASKETBALL_5 = 12;
    public static final int BASKETBALL_6 = 13;
    public static final int BASKETBALL_7 = 14;
    public static final int BASKETBALL_8 = 15;
    public static final int BASKETBALL_9 = 16;
    public static final int BASKETRY_1 = 17;
    public static final int BASKETRY_2 = 18;
    public static final int BASKETRY_3 = 19;
    public static final int BASKETRY_4 = 20;
    public static final int BASKETRY_5 = 21;
    public static final int BASKETRY_6 = 22;
    public static final int BASKETRY_7 = 23;
    public static final int BASKETRY_8 = 24;
    /**
     * The hoop shadow is 117 by 42, wider than the 98 by 93 hoop frames; BASKETRY_UP shares their
     * 98 width at 26 high.
     */
    public static final int BASKETRY_SHADOW = 25;
    public static final int BASKETRY_UP = 26;
    /**
     * CELEBRATION_01 to CELEBRATION_09 are the only textures built with the extra false argument,
     * each 480 by 511.
     */
    public static final int CELEBRATION_01 = 27;
    public static final int CELEBRATION_02 = 28;
    public static final int CELEBRATION_03 = 29;
    public static final int CELEBRATION_04 = 30;
    public static final int CELEBRATION_05 = 31;
    public static final int CELEBRATION_06 = 32;
    public static final int CELEBRATION_07 = 33;
    public static final int CELEBRATION_08 = 34;
    public static final int CELEBRATION_09 = 35;
    /**
     * The chute is 151 by 12 and its shadow 153 by 13.
     */
    public static final int CHUTE = 36;
    public static final int CHUTE_SHADOW = 37;
    /**
     * CONTINE_NUMBER_1, CONTINE_NUMBER_2, GAMEOVER_NUMBER, TITLE_NUMBER, TITLE_SCORE and
     * TITLE_TIME are the only textures built with the trailing 1, 10 arguments.
     */
    public static final int CONTINE_NUMBER_1 = 38;
    public static final int CONTINE_NUMBER_2 = 39;
    public static final int CONTINUE_CLEARED = 40;
    public static final int CONTINUE_SCORE = 41;
    public static final int CONTINUE_STAGE = 42;
    public static final int COVER_ICON = 43;
    /**
     * Loaded from a .jpg at 480 by 136, whose height equals Constants.TITLE_HEIGHT.
     */
    public static final int ELECTRIC = 44;
    public static final int FRONTBOARD = 45;
    public static final int GAME_OVER = 46;
    public static final int GAMEOVER_BG = 47;
    public static final int GAMEOVER_FINAL_BG = 48;
    public static final int GAMEOVER_FINALSCORE = 49;
    public static final int GAMEOVER_NUMBER = 50;
    public static final int HIGHSCORE_NORMAL = 51;
    /**
     * Each *_NORMAL button has a *_PRESSED partner of the same size. For MORE and SHARE the
     * partner is two ids on, because the _BIG variant sits between them.
     */
    public static final int HIGHSCORE_PRESSED = 52;
    public static final int HOME_NORMAL = 53;
    public static final int HOME_PRESSED = 54;
    public static final int MORE_NORMAL = 55;
    public static final int MORE_NORMAL_BIG = 56;
    public static final int MORE_PRESSED = 57;
    public static final int MORE_PRESSED_BIG = 58;
    /**
     * Slot 59 is filled with dinosaur480.jpg (480 by 191), so looking up this id gives that file's
     * entry.
     */
    public static final int MYYEARBOOK = 59;
    public static final int NEXT_NORMAL = 60;
    public static final int NEXT_PRESSED = 61;
    public static final int OPTION_NORMAL = 62;
    public static final int OPTION_PRESSED = 63;
    public static final int REPLAY_BUTTON = 64;
    public static final int RETRY_NORMAL = 65;
    public static final int RETRY_PRESSED = 66;
    public static final int ROCK_24 = 67;
    public static final int SHARE_NORMAL = 68;
    public static final int SHARE_NORMAL_BIG = 69;
    public static final int SHARE_PRESSED = 70;
    public static final int SHARE_PRESSED_BIG = 71;
    public static final int START_NORMAL = 72;
    public static final int START_PRESSED = 73;
    public static final int TITLE_NUMBER = 74;
    public static final int TITLE_SCORE = 75;
    public static final int TITLE_STAGE = 76;
    public static final int TITLE_TARGET = 77;
    public static final int TITLE_TIME = 78;
    /**
     * TRI_POINTS is 132 by 77, matching Constants.TIP_WIDTH and TIP_HEIGHT; TWO_POINTS is 3 wider
     * at 135.
     */
    public static final int TRI_POINTS = 79;
    public static final int TWO_POINTS = 80;
    /**
     * The back wall is 480 by 700, matching Constants.BG_WIDTH and BG_HEIGHT; the side walls share
     * the 700 height at 110 wide.
     */
    public static final int WALL_BACK = 81;
    public static final int WALL_LEFT = 82;
    public static final int WALL_RIGHT = 83;
    public static final int YOUR_NAME = 84;
    public static final int SOUND_ON_NORMAL = 85;
    /**
     * The file name here is sound-on_down.png, with a hyphen where the other three sound files use
     * an underscore; the asset must be named with exactly that spelling.
     */
    public static final int SOUND_ON_DOWN = 86;
    public static final int SOUND_OFF_NORMAL = 87;
    public static final int SOUND_OFF_DOWN = 88;
    /**
     * One past the last id (88) and equal to the 89 entries in prepareLoading, so no Texture sits
     * at this index.
     */
    public static final int MAX_TEXTURE = 89;

    /**
     * Nine ids, 27 to 35, in frame order; index i gives celebration_0(i+1).
     */
    public static final int[] CELEBRATE_FRAMES = { GLTextures800.CELEBRATION_01,
            GLTextures800.CELEBRATION_02, GLTextures800.CELEBRATION_03,
            GLTextures800.CELEBRATION_04, GLTextures800.CELEBRATION_05,
            GLTextures800.CELEBRATION_06, GLTextures800.CELEBRATION_07,
            GLTextures800.CELEBRATION_08, GLTextures800.CELEBRATION_09 };

    /**
     * Eight ids, 17 to 24; index i gives basketry_(i+1).
     */
    public static final int[] FRAMES_BASKETRY = { GLTextures800.BASKETRY_1,
            GLTextures800.BASKETRY_2, GLTextures800.BASKETRY_3,
            GLTextures800.BASKETRY_4, GLTextures800.BASKETRY_5,
            GLTextures800.BASKETRY_6, GLTextures800.BASKETRY_7,
            GLTextures800.BASKETRY_8 };

    /**
     * Listed in numeric order 1 to 16, unlike the id numbering. For example, FRAMES_BASKETBALL[9]
     * is BASKETBALL_10 with id 2, and FRAMES_BASKETBALL[1] is BASKETBALL_2 with id 9.
     */
    public static final int[] FRAMES_BASKETBALL = { GLTextures800.BASKETBALL_1,
            GLTextures800.BASKETBALL_2, GLTextures800.BASKETBALL_3,
            GLTextures800.BASKETBALL_4, GLTextures800.BASKETBALL_5,
            GLTextures800.BASKETBALL_6, GLTextures800.BASKETBALL_7,
            GLTextures800.BASKETBALL_8, GLTextures800.BASKETBALL_9,
            GLTextures800.BASKETBALL_10, GLTextures800.BASKETBALL_11,
            GLTextures800.BASKETBALL_12, GLTextures800.BASKETBALL_13,
            GLTextures800.BASKETBALL_14, GLTextures800.BASKETBALL_15,
            GLTextures800.BASKETBALL_16 };

    /**
     * basePath and maxTextureId are forwarded unchanged. MAX_TEXTURE (89) is the value that
     * matches the list prepareLoading builds.
     */
    public GLTextures800(Resources res, String basePath, int maxTextureId) {
        super(res, basePath, maxTextureId);
    }

    /**
     * Empty body; the texs argument is ignored.
     */
    @Override
    protected void initLoadingPreffer(Texture[] texs) {
    }

    /**
     * Builds a fresh array of new Texture objects on every call and passes it to the base class's
     * initPreloading.
     */
    @Override
    public void prepareLoading() {
        // Entry order is the id contract: inserting, removing or moving any entry shifts the index
        // of every later one. The constants above, MAX_TEXTURE and the frame tables must then be
        // renumbered together.
        Texture[] texs = { new Texture("ball_shadow.png", 114, 114),// 球阴影
                new Texture("basketball_1.png", 114, 114),// 篮球
                new Texture("basketball_10.png", 114, 114),
                new Texture("basketball_11.png", 114, 114),
                new Texture("basketball_12.png", 114, 114),
                new Texture("basketball_13.png", 114, 114),
                new Texture("basketball_14.png", 114, 114),
                new Texture("basketball_15.png", 114, 114),
                new Texture("basketball_16.png", 114, 114),
                new Texture("basketball_2.png", 114, 114),
                new Texture("basketball_3.png", 114, 114),
                new Texture("basketball_4.png", 114, 114),
                new Texture("basketball_5.png", 114, 114),
                new Texture("basketball_6.png", 114, 114),
                new Texture("basketball_7.png", 114, 114),
                new Texture("basketball_8.png", 114, 114),
                new Texture("basketball_9.png", 114, 114),
                new Texture("basketry_1.png", 98, 93),// 篮圈
                new Texture("basketry_2.png", 98, 93),
                new Texture("basketry_3.png", 98, 93),
                new Texture("basketry_4.png", 98, 93),
                new Texture("basketry_5.png", 98, 93),
                new Texture("basketry_6.png", 98, 93),
                new Texture("basketry_7.png", 98, 93),
                new Texture("basketry_8.png", 98, 93),
                new Texture("basketry_shadow.png", 117, 42),// 篮圈阴影
                new Texture("basketry_up.png", 98, 26),// 篮圈上层
                new Texture("celebration_01.png", 480, 511, false),
                new Texture("celebration_02.png", 480, 511, false),
                new Texture("celebration_03.png", 480, 511, false),
                new Texture("celebration_04.png", 480, 511, false),
                new Texture("celebration_05.png", 480, 511, false),
                new Texture("celebration_06.png", 480, 511, false),
                new Texture("celebration_07.png", 480, 511, false),
                new Texture("celebration_08.png", 480, 511, false),
                new Texture("celebration_09.png", 480, 511, false),
                new Texture("chute.png", 151, 12),// 投篮口
                new Texture("chute_shadow.png", 153, 13),// 投篮阴影
                new Texture("contine_number_1.png", 290, 58, 1, 10),
                new Texture("contine_number_2.png", 260, 43, 1, 10),
                new Texture("continue_cleared.png", 174, 59),// 第X关过关
                new Texture("continue_score.png", 114, 37),// 得分:
                new Texture("continue_stage.png", 129, 59),// continue页
                new Texture("cover_icon.png", 480, 336),
                new Texture("electric.jpg", 480, 136),// electric
                new Texture("frontboard.png", 480, 35),
                new Texture("game_over.png", 415, 75),// game over
                new Texture("gameover_bg.jpg", 480, 636),// 结束GAME OVER
                new Texture("gameover_final_bg.jpg", 480, 624),// game over final
                new Texture("gameover_finalscore.png", 179, 30),// Game Over 得分
                new Texture("gameover_number.png", 290, 35, 1, 10),
                new Texture("highscore_normal.png", 64, 64),// 最高分
                new Texture("highscore_pressed.png", 64, 64),
                new Texture("home_normal.png", 84, 84),// 主页
                new Texture("home_pressed.png", 84, 84),
                new Texture("more_normal.png", 64, 64),// 更多
                new Texture("more_normal_big.png", 84, 84),// GameOver BIG
                new Texture("more_pressed.png", 64, 64),
                new Texture("more_pressed_big.png", 84, 84),// GameOver BIG
                new Texture("dinosaur480.jpg", 480, 191),
                new Texture("next_normal.png", 84, 84),// 继续
                new Texture("next_pressed.png", 84, 84),
                new Texture("option_normal.png", 64, 64),// 选项
                new Texture("option_pressed.png", 64, 64),
                new Texture("replay_button.png", 147, 146),// Game Over Replay
                new Texture("retry_normal.png", 84, 84),
                new Texture("retry_pressed.png", 84, 84),
                new Texture("rock_24.png", 108, 109),
                new Texture("share_normal.png", 64, 64),// 分享给朋友
                new Texture("share_normal_big.png", 84, 84),
                new Texture("share_pressed.png", 64, 64),
                new Texture("share_pressed_big.png", 84, 84),
                new Texture("start_normal.png", 164, 166),// 启动
                new Texture("start_pressed.png", 164, 166),
                new Texture("title_number.png", 170, 26, 1, 10),
                new Texture("title_score.png", 290, 41, 1, 10),// 标题-得分
                new Texture("title_stage.png", 79, 21),// 标题-第
                new Texture("title_target.png", 96, 21),
                new Texture("title_time.png", 290, 41, 1, 10),// 标题-秒倒
                new Texture("tri_points.png", 132, 77),// 三分球
                new Texture("two_points.png", 135, 77),// 二分球
                new Texture("wall_back.png", 480, 700),// 墙
                new Texture("wall_left.png", 110, 700),// 墙
                new Texture("wall_right.png", 110, 700),// 墙
                new Texture("your_name.png", 111, 30),// 输入名
                new Texture("sound_on_normal.png", 114, 114),
                new Texture("sound-on_down.png", 114, 114),
                new Texture("sound_off_normal.png", 114, 114),
                new Texture("sound_off_down.png", 114, 114), };
        initPreloading(texs);

    }

}
