/*
 * Maps either a theme number or a string key of the form 'theme' plus a number to a fixed preset
 * of display settings: a background drawable ID, a recap layout resource ID, a font index, a text
 * colour, a signed text size value, an orientation flag, the number of photos to take and an
 * optional default title. Both constructors work the same way: the fields start at their
 * initializers, then a long run of independent if tests compares the argument with each preset
 * key, and the block that matches overwrites the fields. The class has no methods and exposes its
 * fields directly, two of them public, so an instance is a plain holder of the chosen values. An
 * argument that matches no key leaves every field at its initializer, and because every preset
 * block assigns Fontid, a Fontid of -1 after construction shows that nothing matched.
 */
package net.sourceforge.beldarel;

import android.graphics.Color;

public class Theme {
    /**
     * PORTRAIT and LANDSCAPE are per-instance ints, not static constants, so each Theme carries
     * its own copy; the preset blocks copy one of them into oriantation, which gives 0 for
     * portrait and 1 for landscape.
     */
    int PORTRAIT=0;
    int LANDSCAPE=1;

    /**
     * Signed text size value. Across the int presets it ranges from -17 (theme 50) to 8 (theme
     * 41). A preset that does not assign it keeps 0, because only one block runs for any argument
     * and nothing else writes this field.
     */
    int TextSize=0;

    /**
     * Font index picked by the preset. Every preset block in both constructors assigns it, so -1
     * survives only when the argument matched no key, which makes it the one field that reliably
     * tells a matched preset from an unmatched one.
     */
    int Fontid =-1;
    /**
     * Text colour as a packed ARGB int, taken either from an android.graphics.Color constant or
     * from Color.parseColor on a '#RRGGBB' string. It stays 0 when no preset matches.
     */
    int Colorid=0;
    /**
     * Orientation flag holding PORTRAIT (0) or LANDSCAPE (1). Because its initial 0 equals
     * PORTRAIT, a preset that never assigns it, such as int theme 5, still ends up with the
     * portrait value.
     */
    int oriantation=0;

    /**
     * Number of photos the preset asks for. The presets use 1, 2, 3 or 4, and the initializer 4
     * remains when no key matches, so an unmatched argument still yields a 4-photo value.
     */
    public int nbr_photo_to_take=4;
    /**
     * Default title text. Only the presets that assign it change it; every other preset keeps the
     * initializer. Several titles contain '\n' escapes, so a title can span two to four lines when
     * drawn as is.
     */
    String default_titre="";

    /**
     * Recap layout resource ID, package-private. Android never generates 0 as a resource ID, so
     * the untouched value 0 here marks a Theme built from an unmatched argument.
     */
    int layout_recap;
    /**
     * Background drawable resource ID, public. Every preset assigns it, so like layout_recap it is
     * 0 only when no key matched.
     */
    public int drawable_background;

    /**
     * Selects a preset by number. The tests are separate if statements, not else-if, so all 71
     * comparisons run on every call; since the keys 0 through 70 each appear once, at most one
     * block fires. Example: theme_num 14 runs only the theme 14 block and ends with a landscape
     * layout and nbr_photo_to_take 2, while 71 or -1 match nothing and leave every field at its
     * initializer.
     */
    public Theme ( int theme_num) {

        // Key 1 is tested before key 0. The order of the tests has no effect on the result,
        // because no two blocks share a key and each block writes only constants.
        if (theme_num==1) {
            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        // Theme 0 leaves TextSize at 0, whereas theme 8 uses the same background, font 9 and black
        // text but sets TextSize to -10 and a different white layout.
        if (theme_num==0){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Portrait preset asking for 3 photos. Themes 25 and 67 share its background, font 11,
        // white text, portrait orientation and photo count, and differ from it only in layout.
        if (theme_num==2){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        // Themes 3 and 4 share layout recap_photo_x4, font 3, white text, portrait and 4 photos;
        // only the background drawable differs between them.
        if (theme_num==3){
            drawable_background = R.drawable.imagenoir;
            layout_recap =R.layout.recap_photo_x4;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num==4){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_x4;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // This block assigns no oriantation and no TextSize, so both keep their initial 0; for
        // oriantation that is the same value as PORTRAIT, so the result matches a portrait preset.
        if (theme_num==5){
            drawable_background = R.drawable.theme5f;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.BLACK;
            nbr_photo_to_take=4;
        }
        // Same layout and font as themes 1 and 5, but with white text over the bg_dark background.
        if (theme_num==6){
            drawable_background = R.drawable.bg_dark;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // The only preset that takes its colour from Color.RED.
        if (theme_num==7){
            drawable_background = R.drawable.theme7f;
            layout_recap =R.layout.recap_photo_old;
            Fontid =1;
            Colorid=Color.RED;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }

        // Shares background bkg7, font 9 and black text with theme 0, but uses
        // recap_photo_white_v2 and TextSize -10.
        if (theme_num==8){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_v2;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }

        // First landscape preset in the list. It pairs the bg_dark background with black text,
        // unlike theme 6, which uses white text on that same background.
        if (theme_num==9){
            drawable_background = R.drawable.bg_dark;
            layout_recap =R.layout.recap_photo_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }

        // Uses the red_dots background with TextSize -5, one of the smaller adjustments in the
        // list; font and colour match themes 1, 5 and 14.
        if (theme_num==10){
            drawable_background = R.drawable.red_dots;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-5;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }
        // Portrait double layout with TextSize -15, the same value used by themes 29, 33 and 45.
        if (theme_num==11){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-15;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Themes 12, 13, 31, 46 and 57 share the tableaunoir background, font 11, white text,
        // landscape orientation and 4 photos; they differ only in the recap layout.
        if (theme_num==12){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        // Theme 46 assigns exactly these values, so theme_num 13 and 46 produce Theme objects
        // whose fields are all equal.
        if (theme_num==13){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        // Themes 14 and 15 use the same background, layout, font, colour, TextSize and orientation
        // and differ only in nbr_photo_to_take: 2 here, 1 for theme 15.
        if (theme_num==14){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=2;


        }
        // The only int preset that asks for a single photo besides theme 22; both keep the -10
        // TextSize.
        if (theme_num==15){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=1;

        }
        // Themes 16, 18 and 55 are portrait white-double presets asking for 3 photos. This one
        // keeps the cinema-style layout, while 18 and 55 use the no_cinema variant.
        if (theme_num==16){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
        }
        // 4-photo counterpart of theme 18: same background, font, colour, TextSize and
        // orientation, with the no_cinema layout that has no 3pics suffix.
        if (theme_num==17){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }
        // Theme 55 assigns exactly the same values as this block, so the two numbers are
        // interchangeable in every field.
        if (theme_num==18){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        // Landscape double layout asking for 3 photos; theme 20 keeps every other value but
        // switches to the 2pics layout and 2 photos.
        if (theme_num==19){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_double_land;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num==20){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_double_land_2pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=2;
        }
        // Themes 21 and 22 share layout recap_photo_x1 and all other settings; they differ only in
        // photo count, 2 here and 1 for theme 22.
        if (theme_num==21){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=2;
        }
        if (theme_num==22){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=1;
        }
        // Same background and landscape orientation as theme 12, but with the no_rotation rope
        // layout, font 9 and TextSize -10 instead of font 11 and a TextSize of 0.
        if (theme_num==23){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_no_rotation;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        // Landscape no_rotation layout on the bkg6 background with font 1, black text and TextSize
        // -10, the same text settings as theme 14.
        if (theme_num==24){
            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_land_no_rotation;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        // Portrait rope layout without rotation; its values match theme 2 in every field except
        // layout_recap.
        if (theme_num==25){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_no_rotation;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
        }
        // Themes 26 and 52 assign the same values to every field, both using the theme4f
        // background that theme 4 also uses.
        if (theme_num==26){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_no_rotation;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Full-width variant of the theme 14 and 15 landscape layout, asking for 4 photos instead
        // of 2 or 1.
        if (theme_num==27){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land_full;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;


        }
        // Full variant of the recap_photo_x1 layout used by themes 21 and 22, asking for 4 photos.
        if (theme_num==28){

            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1_full;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Themes 29 and 30 share the bkg_orange background and font 14. The landscape one asks for
        // 3 photos with black text and TextSize -15; the portrait one asks for 4 with white text
        // and TextSize 0.
        if (theme_num==29){

            drawable_background = R.drawable.bkg_orange;
            layout_recap =R.layout.recap_photo_land_halloween;
            Fontid =14;
            Colorid=Color.BLACK;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num==30){
            drawable_background = R.drawable.bkg_orange;
            layout_recap =R.layout.recap_photo_halloween;
            Fontid =14;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Landscape rope layout with the tampon_centre suffix. Theme 32 pairs a no_rotation
        // version of it with font 9 and TextSize -10, keeping the background and colour.
        if (theme_num==31){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_tampon_centre;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num==32){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_no_rotation_tampon_centre;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        // The only preset that uses font 5 and the background_cinema drawable; it asks for 3
        // photos in landscape.
        if (theme_num==33){
            drawable_background = R.drawable.background_cinema;
            layout_recap =R.layout.recap_photo_land_cinema2;
            Fontid =5;
            Colorid=Color.BLACK;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        // Themes 34 and 35 form a landscape and portrait pair: 34 asks for 3 photos with white
        // text on red_fonce, 35 for 4 with black text on bkg7, both with font 9.
        if (theme_num==34){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_land_noel1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num==35){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_noel1;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Themes 36 and 37 share font 9 and black text but use two different bokeh backgrounds;
        // the landscape one asks for 3 photos, the portrait one for 4.
        if (theme_num==36){
            drawable_background = R.drawable.bokeh_1;
            layout_recap =R.layout.recap_photo_land_2018;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num==37){
            drawable_background = R.drawable.bokeh_2;
            layout_recap =R.layout.recap_photo_2018;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Themes 38 and 39 differ only in layout_recap; both use font 12, white text on red_fonce,
        // portrait and 4 photos.
        if (theme_num==38){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_music;
            Fontid =12;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num==39){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_music2;
            Fontid =12;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        // White variant of the x4 layout: keeps font 3 from themes 3 and 4 but switches to black
        // text on the bkg7 background.
        if (theme_num==40){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_x4_white;
            Fontid =3;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        // TextSize 8 is the largest value among the presets, the only one above 5; this landscape
        // preset still asks for 4 photos despite the 2pics name of its layout.
        if (theme_num==41){
            drawable_background = R.drawable.wall;
            layout_recap =R.layout.recap_photo_big_background_2pics;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
            TextSize=8;

        }

        // Color.parseColor turns '#4a342f' into the ARGB int 0xFF4A342F, adding full alpha because
        // a six-digit string carries none; a malformed string would make it throw
        // IllegalArgumentException out of the constructor.
        if (theme_num==42){
            drawable_background = R.drawable.backgroundgris;
            layout_recap =R.layout.recap_photo_rope_gold;
            Fontid =13;
            Colorid= Color.parseColor("#4a342f");
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
            TextSize=1;

        }

        // Landscape twin of theme 42: same background, font 13, parsed colour, TextSize 1 and 3
        // photos, with only layout and orientation changed.
        if (theme_num==43) {
            drawable_background = R.drawable.backgroundgris;
            layout_recap = R.layout.recap_photo_rope_land_gold;
            Fontid = 13;
            Colorid = Color.parseColor("#4a342f");
            oriantation = LANDSCAPE;
            nbr_photo_to_take = 3;
            TextSize = 1;


        }

        // Themes 44 and 45 share font 17 and white text on red_fonce. The portrait one asks for 4
        // photos with TextSize 0; the landscape one asks for 3 with TextSize -15.
        if (theme_num==44){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_mardi_gras;
            Fontid =17;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }


        if (theme_num==45){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_land_mardi_gras;
            Fontid =17;
            Colorid=Color.WHITE;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }


        // Same values as theme 13 in every field.
        if (theme_num==46){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        // Themes 47 and 48 both use font 11 with black text; the portrait one sits on the blanc
        // background with 4 photos, the landscape one on bkg7 with 3.
        if (theme_num==47){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_st_patrick;
            Fontid =11;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        if (theme_num==48){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_land_st_patrick;
            Fontid =11;
            Colorid=Color.BLACK;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;

        }

        // First preset that sets default_titre. Its three '\n' escapes split the title into four
        // lines, and the trailing spaces before each escape stay part of the text.
        if (theme_num==49){
            drawable_background = R.drawable.viloet;
            layout_recap =R.layout.recap_photo_x4_echappe;
            Fontid =16;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du \nFestival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-12;

        }

        // Shares layout, colour, title and photo count with theme 49, but uses the blanc
        // background, font 19 and TextSize -17, the smallest value among the presets.
        if (theme_num==50){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_x4_echappe;
            Fontid =19;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du \nFestival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-17;

        }

        // Same background, colour and TextSize as theme 49 with the echappe3 layout; its title has
        // two '\n' escapes, so it spans three lines instead of four.
        if (theme_num==51){
            drawable_background = R.drawable.viloet;
            layout_recap =R.layout.recap_photo_x4_echappe3;
            Fontid =21;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du Festival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-12;

        }

        // Identical in every field to theme 26.
        if (theme_num==52){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_no_rotation;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        // Landscape 3-photo preset whose title splits into three lines; Fontid is the last field
        // assigned in this block.
        if (theme_num==53){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_3x_land;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            Colorid= Color.parseColor("#158799");
            default_titre="Happy \nBirthday \nPhotoboothMini";
            nbr_photo_to_take=3;
            TextSize=-2;
            Fontid = 17;
        }

        // Portrait kids layout with font 15 and the same title text as theme 53, but with 4 photos
        // and TextSize -10.
        if (theme_num==54){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_kids;
            Fontid =15;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Happy \nBirthday \nPhotoboothMini";
            TextSize =-10;

        }


        // Identical in every field to theme 18.
        if (theme_num==55){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        // Shares the theme5f background with theme 5 but is landscape, with font 11 and white
        // text.
        if (theme_num==56){

            drawable_background = R.drawable.theme5f;
            layout_recap =R.layout.recap_photo_travel_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

    }
        // Custom variant of the 4x_land layout, keeping the same background and text settings as
        // themes 13 and 46.
        if (theme_num==57){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land_custom;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        // Title with one '\n' escape, so it spans two lines, the second starting with a space;
        // TextSize is not assigned and stays 0.
        if (theme_num==58){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_x4_echappe_avion;
            Fontid =21;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Carré-Colonnes airlines\n vous souhaite un bon spectacle!";
        }


        // Themes 59, 60 and 61 share font 22, the same parsed colour, TextSize 5, landscape and 3
        // photos. Themes 60 and 61 also share a layout and differ only in background drawable.
        if (theme_num==59){
            drawable_background = R.drawable.noel__2018;
            layout_recap =R.layout.recap_photo__chrismas_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }

        if (theme_num==60){
            drawable_background = R.drawable.snow;
            layout_recap =R.layout.recap_photo_3_curvy_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }

        if (theme_num==61){
            drawable_background = R.drawable.snow_bright;
            layout_recap =R.layout.recap_photo_3_curvy_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }

        // Color.parseColor('#000000') yields 0xFF000000, the same int as Color.BLACK; TextSize 0
        // is assigned explicitly but equals the initializer.
        if (theme_num==62){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_wedding_4x2;
            Fontid =18;
            Colorid= Color.parseColor("#000000");
            TextSize =0;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }

        // The only preset that uses font 6. Its title has one '\n', so it spans two lines.
        if (theme_num==63){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_wedding_3x2;
            Fontid =6;
            Colorid= Color.parseColor("#000000");
            default_titre="Photobooth\nMini";
            TextSize =0;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }

        // Themes 64 and 65 share the blanc background, font 15, parsed colour, title and TextSize
        // -4; the portrait one asks for 4 photos and the landscape one for 3.
        if (theme_num==64){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_retirement;
            Fontid =15;
            Colorid= Color.parseColor("#d03d4f");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Happy Retirement PhotoboothMini";
            TextSize=-4;

        }

        // Fontid is assigned last in this block; only the preset values set here end up in the
        // fields.
        if (theme_num==65){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_retirement_land;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            Colorid= Color.parseColor("#d03d4f");
            default_titre="Happy Retirement PhotoboothMini";
            nbr_photo_to_take=3;
            TextSize=-4;
            Fontid = 15;
        }

        // Themes 66 and 68 share background, font 25, colour, TextSize -8, portrait and 4 photos;
        // they differ in layout and title.
        if (theme_num==66){
            drawable_background = R.drawable.bg_wedding_david;
            layout_recap =R.layout.recap_photo_white_double_wedding;
            Fontid =25;
            Colorid= Color.parseColor("#000000");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Alice & Bruno";
            TextSize=-8;
        }

        // Portrait rope layout asking for 3 photos, with the same text settings as themes 2 and
        // 25.
        if (theme_num==67){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_instagram;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }



        if (theme_num==68){
            drawable_background = R.drawable.bg_wedding_david;
            layout_recap =R.layout.recap_photo_white_double_wedding_simple;
            Fontid =25;
            Colorid= Color.parseColor("#000000");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Elle et Lui";
            TextSize=-8;
        }

        // Themes 69 and 70 share background, font 26, parsed colour, TextSize -2 and 3 photos; 69
        // is portrait and 70 landscape with a land layout.
        if (theme_num==69){
            drawable_background = R.drawable.toile_jute;
            layout_recap =R.layout.recap_photo_nathalie;
            Fontid =26;
            Colorid= Color.parseColor("#d03d4f");
            oriantation=PORTRAIT;
            default_titre="Elle et Lui";
            nbr_photo_to_take=3;
            TextSize=-2;


        }

        if (theme_num==70){
            drawable_background = R.drawable.toile_jute;
            layout_recap =R.layout.recap_photo_nathalie_land;
            Fontid =26;
            Colorid= Color.parseColor("#d03d4f");

            oriantation=LANDSCAPE;
            default_titre="Elle et Lui";
            nbr_photo_to_take=3;
            TextSize=-2;
        }

    }


    /**
     * Selects a preset by string key. Each test uses String.equals, which is exact and
     * case-sensitive: 'theme7' matches, while 'Theme7', 'theme07' or 'theme 7' match nothing and
     * leave every field at its initializer. theme_num must not be null, because the first test
     * calls equals on it and would throw NullPointerException. As in the int constructor, every if
     * is evaluated.
     */
    public Theme (String theme_num){


    // Keys are compared as literal strings and the number is never parsed, so a preset added to
    // the int constructor needs its own block here too, or its 'themeN' key will match nothing.
    if (theme_num.equals("theme1")){
            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo;
        Fontid =1;
        Colorid=Color.BLACK;
        TextSize=-10;
        oriantation=PORTRAIT;
        nbr_photo_to_take=4;
        }

        if (theme_num.equals("theme0")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme2")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        if (theme_num.equals("theme3")){
            drawable_background = R.drawable.imagenoir;
            layout_recap =R.layout.recap_photo_x4;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme4")){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_x4;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        // Unlike int theme 5, this block assigns oriantation explicitly; since PORTRAIT equals the
        // initial 0, both constructors end with the same orientation value.
        if (theme_num.equals("theme5")){
            drawable_background = R.drawable.theme5f;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme6")){
            drawable_background = R.drawable.bg_dark;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme7")){
            drawable_background = R.drawable.theme7f;
            layout_recap =R.layout.recap_photo_old;
            Fontid =1;
            Colorid=Color.RED;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }

        if (theme_num.equals("theme8")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_v2;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }

        // 'theme9' is the first landscape key; as with int 9, it pairs the bg_dark background with
        // black text.
        if (theme_num.equals("theme9")){
            drawable_background = R.drawable.bg_dark;
            layout_recap =R.layout.recap_photo_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }

        if (theme_num.equals("theme10")){
            drawable_background = R.drawable.red_dots;
            layout_recap =R.layout.recap_photo;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-5;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme11")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme12")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme13")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        // 'theme14' and 'theme15' share one layout and differ only in photo count, 2 versus 1,
        // just as ints 14 and 15 do.
        if (theme_num.equals("theme14")){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=2;


        }
        if (theme_num.equals("theme15")){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=1;

        }
        if (theme_num.equals("theme16")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme17")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme18")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        if (theme_num.equals("theme19")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_double_land;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme20")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_double_land_2pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=2;
        }
        // 'theme21' and 'theme22' likewise differ only in photo count, 2 versus 1, on the
        // recap_photo_x1 layout.
        if (theme_num.equals("theme21")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=2;
        }
        if (theme_num.equals("theme22")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=1;
        }
        if (theme_num.equals("theme23")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_no_rotation;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme24")){
            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_land_no_rotation;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme25")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_no_rotation;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme26")){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_no_rotation;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme27")){

            drawable_background = R.drawable.bkg6;
            layout_recap =R.layout.recap_photo_1x_land_full;
            Fontid =1;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;


        }
        if (theme_num.equals("theme28")){

            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_x1_full;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme29")){

            drawable_background = R.drawable.bkg_orange;
            layout_recap =R.layout.recap_photo_land_halloween;
            Fontid =14;
            Colorid=Color.BLACK;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme30")){
            drawable_background = R.drawable.bkg_orange;
            layout_recap =R.layout.recap_photo_halloween;
            Fontid =14;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme31")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_tampon_centre;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme32")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_land_no_rotation_tampon_centre;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-10;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme33")){
            drawable_background = R.drawable.background_cinema;
            layout_recap =R.layout.recap_photo_land_cinema2;
            Fontid =5;
            Colorid=Color.BLACK;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme34")){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_land_noel1;
            Fontid =9;
            Colorid=Color.WHITE;
            TextSize=-5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme35")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_noel1;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme36")){
            drawable_background = R.drawable.bokeh_1;
            layout_recap =R.layout.recap_photo_land_2018;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme37")){
            drawable_background = R.drawable.bokeh_2;
            layout_recap =R.layout.recap_photo_2018;
            Fontid =9;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme38")){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_music;
            Fontid =12;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme39")){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_music2;
            Fontid =12;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }


        if (theme_num.equals("theme40")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_x4_white;
            Fontid =3;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        if (theme_num.equals("theme40")){
            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_x4_white;
            Fontid =3;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        if (theme_num.equals("theme41")){
            drawable_background = R.drawable.wall;
            layout_recap =R.layout.recap_photo_big_background_2pics;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
            TextSize=8;

        }

        // The same parseColor string as int theme 42, so the resulting colour int is 0xFF4A342F
        // here too.
        if (theme_num.equals("theme42")){
            drawable_background = R.drawable.backgroundgris;
            layout_recap =R.layout.recap_photo_rope_gold;
            Fontid =13;
            Colorid= Color.parseColor("#4a342f");
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;
            TextSize=1;

        }

        if (theme_num.equals("theme43")){
            drawable_background = R.drawable.backgroundgris;
            layout_recap =R.layout.recap_photo_rope_land_gold;
            Fontid =13;
            Colorid= Color.parseColor("#4a342f");
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
            TextSize=1;

        }

        if (theme_num.equals("theme44")){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_mardi_gras;
            Fontid =17;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }


        if (theme_num.equals("theme45")){
            drawable_background = R.drawable.red_fonce;
            layout_recap =R.layout.recap_photo_land_mardi_gras;
            Fontid =17;
            Colorid=Color.WHITE;
            TextSize=-15;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }


        if (theme_num.equals("theme46")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme47")){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_st_patrick;
            Fontid =11;
            Colorid=Color.BLACK;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }

        if (theme_num.equals("theme48")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_land_st_patrick;
            Fontid =11;
            Colorid=Color.BLACK;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;

        }

        // The three '\n' escapes split this title into four lines, matching int theme 49.
        if (theme_num.equals("theme49")){
            drawable_background = R.drawable.viloet;
            layout_recap =R.layout.recap_photo_x4_echappe;
            Fontid =16;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du \nFestival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-12;

        }

        if (theme_num.equals("theme50")){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_x4_echappe;
            Fontid =21;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du \nFestival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-17;

        }

        if (theme_num.equals("theme51")){
            drawable_background = R.drawable.viloet;
            layout_recap =R.layout.recap_photo_x4_echappe3;
            Fontid =15;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Souvenir du Festival \nEchappée Belle \n31 mai / 3 juin 2018";
            TextSize =-12;

        }

        if (theme_num.equals("theme52")){
            drawable_background = R.drawable.theme4f;
            layout_recap =R.layout.recap_photo_no_rotation;
            Fontid =3;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
        }
        if (theme_num.equals("theme53")){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_3x_land;
            Colorid= Color.parseColor("#158799");
            oriantation=LANDSCAPE;
            default_titre="Happy \nBirthday \nPhotoboothMini";
            nbr_photo_to_take=3;
            TextSize=-2;
            Fontid = 17;
        }

        if (theme_num.equals("theme54")){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_kids;
            Fontid =15;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Happy \nBirthday \nPhotoboothMini";
            TextSize =-10;

        }

        if (theme_num.equals("theme55")){

            drawable_background = R.drawable.bkg7;
            layout_recap =R.layout.recap_photo_white_double_no_cinema_3pics;
            Fontid =9;
            Colorid=Color.BLACK;
            TextSize=-10;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }
        if (theme_num.equals("theme56")){

            drawable_background = R.drawable.theme5f;
            layout_recap =R.layout.recap_photo_travel_land;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme57")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_4x_land_custom;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;

        }
        if (theme_num.equals("theme58")){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_x4_echappe_avion;
            Fontid =21;
            Colorid= Color.parseColor("#372248");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Carré-Colonnes airlines\n vous souhaite un bon spectacle!";
        }


        if (theme_num.equals("theme59")){
            drawable_background = R.drawable.noel__2018;
            layout_recap =R.layout.recap_photo__chrismas_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme60")){
            drawable_background = R.drawable.snow;
            layout_recap =R.layout.recap_photo_3_curvy_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme61")){
            drawable_background = R.drawable.snow_bright;
            layout_recap =R.layout.recap_photo_3_curvy_2019;
            Fontid =22;
            Colorid= Color.parseColor("#FB0644");
            TextSize =5;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }

        // parseColor('#000000') gives 0xFF000000, equal to Color.BLACK, the same as in int theme
        // 62.
        if (theme_num.equals("theme62")){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_wedding_4x2;
            Fontid =18;
            Colorid= Color.parseColor("#000000");
            TextSize =0;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=4;
        }

        if (theme_num.equals("theme63")){
            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_wedding_3x2;
            Fontid =6;
            Colorid= Color.parseColor("#000000");
            default_titre="Photobooth\nMini";
            TextSize =0;
            oriantation=LANDSCAPE;
            nbr_photo_to_take=3;
        }
        if (theme_num.equals("theme64")){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_retirement;
            Fontid =15;
            Colorid= Color.parseColor("#d03d4f");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Happy Retirement PhotoboothMini";
            TextSize=-4;

        }

        if (theme_num.equals("theme65")){

            drawable_background = R.drawable.blanc;
            layout_recap =R.layout.recap_photo_retirement_land;
            Colorid=Color.WHITE;
            oriantation=LANDSCAPE;
            Colorid= Color.parseColor("#d03d4f");
            default_titre="Happy Retirement PhotoboothMini";
            nbr_photo_to_take=3;
            TextSize=-4;
            Fontid = 15;
        }


        if (theme_num.equals("theme66")){
            drawable_background = R.drawable.bg_wedding_david;
            layout_recap =R.layout.recap_photo_white_double_wedding;
            Fontid =25;
            Colorid= Color.parseColor("#000000");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Alice & Bruno";
            TextSize=-8;
        }

        if (theme_num.equals("theme67")){
            drawable_background = R.drawable.tableaunoir;
            layout_recap =R.layout.recap_photo_rope_instagram;
            Fontid =11;
            Colorid=Color.WHITE;
            oriantation=PORTRAIT;
            nbr_photo_to_take=3;

        }


        if (theme_num.equals("theme68")){
            drawable_background = R.drawable.bg_wedding_david;
            layout_recap =R.layout.recap_photo_white_double_wedding_simple;
            Fontid =25;
            Colorid= Color.parseColor("#000000");
            oriantation=PORTRAIT;
            nbr_photo_to_take=4;
            default_titre="Elle et lui";
            TextSize=-8;
        }

        if (theme_num.equals("theme69")){
            drawable_background = R.drawable.toile_jute;
            layout_recap =R.layout.recap_photo_nathalie;
            Fontid =26;
            Colorid= Color.parseColor("#d03d4f");
            oriantation=PORTRAIT;
            default_titre="Elle et lui";
            nbr_photo_to_take=3;
            TextSize=-2;


        }

        // Landscape key: oriantation is LANDSCAPE (1) and 3 photos are requested, on the same
        // background and font as 'theme69'.
        if (theme_num.equals("theme70")){
            drawable_background = R.drawable.toile_jute;
            layout_recap =R.layout.recap_photo_nathalie_land;
            Fontid =26;
            Colorid= Color.parseColor("#d03d4f");

            oriantation=LANDSCAPE;
            default_titre="Elle et Lui";
            nbr_photo_to_take=3;
            TextSize=-2;
        }

    }


}
