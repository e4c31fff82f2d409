package mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit

/**
 * Defines [SurveyEditFragment] argument keys
 */
const val ARG_SURVEY_ID = "arg_survey_id"
